// Stand-in for Luban (not served): compresses images in the background by scaling them down (long
// side towards 1280 px) and re-encoding them as JPEG into a target folder. Images the predicate turns
// down, or of at most ignoreBy KB, are handed back as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses each loaded file in turn on AsyncTask's serial executor and posts onStart and then
 * onSuccess or onError for it to the main looper, doing nothing when no listener is set. Files the
 * filter turns down, or no larger than ignoreBy KB, come back as they are. Others are decoded at a
 * power-of-two sample size and written as quality-60 JPEG into the target folder, or into
 * luban_disk_cache under the cache directory when no folder is set.
 */
public class Luban {
    private final Builder mBuilder;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        mBuilder = builder;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        for (File file : mBuilder.files) {
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                mHandler.post(() -> {
                    if (mBuilder.listener != null) mBuilder.listener.onStart();
                });
                try {
                    File result = compress(file);
                    mHandler.post(() -> {
                        if (mBuilder.listener != null) mBuilder.listener.onSuccess(result);
                    });
                } catch (IOException | RuntimeException e) {
                    mHandler.post(() -> {
                        if (mBuilder.listener != null) mBuilder.listener.onError(e);
                    });
                }
            });
        }
    }

    private File compress(File source) throws IOException {
        String path = source.getAbsolutePath();
        if (mBuilder.predicate != null && !mBuilder.predicate.apply(path)) return source;
        if (source.length() <= (long) mBuilder.ignoreKb << 10) return source;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("not an image: " + path);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= 1280) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("cannot decode " + path);

        File dir = new File(mBuilder.targetDir != null ? mBuilder.targetDir
                : mBuilder.context.getCacheDir() + "/luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File target = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder ignoreBy(int size) {
            ignoreKb = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }
}

/*
 * Makes unique JPEG paths in the cache or the app's images directory and writes bitmaps to them as
 * JPEG at quality 70 or 100 through one private save. copyToPublicDir copies a file into the app's
 * external pictures directory and falls back to the original path whenever that directory is
 * unavailable or the copy fails.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 上传前的图片文件：缓存路径、原图/压缩图保存、复制到公共目录
 */
public class FileStorage {

    /** 缓存目录下的新jpg路径 */
    public static String newCachePath(Context context) {
        // Time in milliseconds plus nanoTime keeps two paths made in the same millisecond apart;
        // the file itself is not created.
        return new File(context.getCacheDir(), System.currentTimeMillis() + "_" + System.nanoTime() + ".jpg").getAbsolutePath();
    }

    /** 图片目录下的新jpg路径 */
    public static String createImagePath(Context context) {
        return new File(FileUtils.getDirPath("images"), System.currentTimeMillis() + "_" + System.nanoTime() + ".jpg").getAbsolutePath();
    }

    /** 压缩保存（质量70） */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return save(bitmap, path, 70);
    }

    public static boolean saveCompressed(Bitmap bitmap, String path) {
        return save(bitmap, path, 70);
    }

    public static boolean saveOriginal(Bitmap bitmap, String path) {
        return save(bitmap, path, 100);
    }

    /** 复制到公共图片目录，返回新路径；复制失败时返回原路径 */
    public static String copyToPublicDir(Context context, String path) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) return path;
        dir.mkdirs();
        // The copy keeps the source file name, so an existing file of that name in the directory
        // is overwritten.
        File dest = new File(dir, new File(path).getName());
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return dest.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }

    private static boolean save(Bitmap bitmap, String path, int quality) {
        if (bitmap == null) return false;
        // getFile creates missing parent directories first; a null bitmap or any write error gives
        // false.
        try (OutputStream out = new FileOutputStream(FileUtils.getFile(path))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

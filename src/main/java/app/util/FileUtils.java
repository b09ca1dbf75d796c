/*
 * Resolves files under the app's root directory, which is the external files directory or the
 * internal one when external storage is unavailable, creating subdirectories on demand. uriToPath
 * turns a Uri into a readable local path, copying content it cannot locate into a temp directory.
 * Bitmaps are saved as JPEG at quality 90, and saveToGallery copies a file to the shared pictures
 * directory and asks the media scanner to index it. The private copy helper closes both streams it
 * is given.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.common.data.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：应用目录下的文件、Uri与路径互转、保存到相册
 */
public class FileUtils {

    private static Context context() {
        return BaseApp.getInstance();
    }

    private static File root() {
        File dir = context().getExternalFilesDir(null);
        return dir != null ? dir : context().getFilesDir();
    }

    /** 应用目录下的子目录（不存在则创建） */
    public static String getDirPath(String name) {
        File dir = new File(root(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** 某类临时文件（如 "jpg"）的目录 */
    public static String createTempPath(String type) {
        // For example "jpg" gives <root>/temp/jpg, created if missing.
        return getDirPath("temp/" + type);
    }

    /** 文件名在应用目录下的路径，绝对路径原样返回 */
    public static String createFilePath(String name) {
        // A name starting with the separator counts as absolute: "a.txt" becomes
        // <root>/files/a.txt, while "/data/x.txt" is kept as is.
        return name.startsWith(File.separator) ? name : new File(getDirPath("files"), name).getAbsolutePath();
    }

    /** 建出文件（连同上级目录），返回路径 */
    public static String createFile(String name) {
        File file = getFile(createFilePath(name));
        try {
            // createNewFile leaves an existing file untouched, and a failure is only logged, so
            // the path is returned either way.
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    public static File getFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        return file;
    }

    public static Uri pathToUri(String path) {
        return Uri.fromFile(new File(path));
    }

    public static String getFilePathByUri(Uri uri) {
        return uriToPath(uri);
    }

    /**
     * file:// 直接取路径；content:// 先查媒体库，查不到就复制到缓存目录
     */
    public static String uriToPath(Uri uri) {
        if (uri == null) return null;
        // A Uri with no scheme is treated as a plain file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context().getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // The media store's data column is used only when it names a file that still
                // exists; query errors fall through to copying.
                if (path != null && new File(path).exists()) return path;
            }
        } catch (Exception ignored) {
        }
        // The copy is named with the current time plus the Uri's last path segment to keep
        // repeated copies distinct.
        File out = new File(createTempPath("uri"), System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = resolver.openInputStream(uri)) {
            // copy closes this output stream; if openInputStream returns null the read fails and
            // the method returns null.
            copy(in, new FileOutputStream(out));
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(getFile(path))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 通知媒体库扫描该文件 */
    public static void notifyMediaStore(String path, String mimeType) {
        MediaScannerConnection.scanFile(context(), new String[]{path}, new String[]{mimeType}, null);
    }

    /** 复制到公共图片目录并通知媒体库 */
    public static void saveToGallery(String path, String mimeType) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dest = new File(dir, new File(path).getName());
        dir.mkdirs();
        try (InputStream in = new FileInputStream(path)) {
            copy(in, new FileOutputStream(dest));
            notifyMediaStore(dest.getAbsolutePath(), mimeType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        try (InputStream i = in; OutputStream o = out) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = i.read(buf)) > 0) o.write(buf, 0, n);
        }
    }
}

package torvoza.mi.tplayer.pickerimage.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the app writes its files: one folder per StorageType under the given root, or under the
 * app's external files folder (its files folder when there is none).
 */
public class StorageUtil {
    private static String root;

    public static void init(Context context, String rootPath) {
        if (rootPath == null) {
            File dir = context.getExternalFilesDir(null);
            rootPath = (dir != null ? dir : context.getFilesDir()).getPath();
        }
        root = rootPath.endsWith("/") ? rootPath : rootPath + "/";
    }

    /** Path of fileName in the folder of type (the folder is made); null before init. */
    public static String getWritePath(String fileName, StorageType type) {
        if (root == null) return null;
        File dir = new File(root + type.getStoragePath());
        dir.mkdirs();
        return new File(dir, fileName).getPath();
    }
}

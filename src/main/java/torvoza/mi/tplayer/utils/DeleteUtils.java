package torvoza.mi.tplayer.utils;

import java.io.File;

/**
 * Deletes a file, or a folder with everything in it.
 */
public class DeleteUtils {
    public static boolean delete(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}

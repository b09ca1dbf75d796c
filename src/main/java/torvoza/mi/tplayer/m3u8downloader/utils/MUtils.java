package torvoza.mi.tplayer.m3u8downloader.utils;

import java.io.File;

public class MUtils {

    /** Deletes the folder and everything in it. */
    public static boolean clearDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) clearDir(child);
        }
        return dir.delete();
    }
}

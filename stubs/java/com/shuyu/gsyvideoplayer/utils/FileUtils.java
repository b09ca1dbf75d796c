// Stand-in for GSYVideoPlayer (not served): the player's folder on external storage.
package com.shuyu.gsyvideoplayer.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    public static String getPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "GSYVideo");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}

/*
 * Turns a picker result intent into image paths through Matisse.obtainPathResult. The list form
 * never returns null, and the single form builds on it.
 */
package torvoza.mi.tplayer.pickerimage.utils;

import android.content.Context;
import android.content.Intent;

import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths of the images that PickImageActivity returned.
 */
public class SendImageHelper {

    public static ArrayList<String> getPhotosPathList(Context context, Intent data) {
        ArrayList<String> list = new ArrayList<>();
        // A null intent yields an empty list.
        if (data == null) return list;
        List<String> paths = Matisse.obtainPathResult(data);
        // Paths keep the order of Matisse's result list.
        if (paths != null) list.addAll(paths);
        return list;
    }

    /** The first picked image, or null. */
    public static String getPhotosPath(Context context, Intent data) {
        ArrayList<String> list = getPhotosPathList(context, data);
        // With no picked image this returns null rather than throwing.
        return list.isEmpty() ? null : list.get(0);
    }
}

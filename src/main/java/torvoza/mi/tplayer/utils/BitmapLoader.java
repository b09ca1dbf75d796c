package torvoza.mi.tplayer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads an image file scaled down to about the asked size; null when there is no such file.
 */
public class BitmapLoader {
    public static Bitmap getBitmapFromFile(String path, int width, int height) {
        if (path == null) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (width > 0 && height > 0 && opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }
}

package torvoza.mi.tplayer.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a JPEG file in the temp folder, for uploading.
 */
public class ImageUtils {
    public static File BitmapToFile(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("img_", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file;
    }
}

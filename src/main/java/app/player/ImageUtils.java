/*
 * Downloads an image with the shared HTTP client. When the decoded bitmap is large, it re-encodes
 * a downsampled copy as PNG so the returned bytes stay small. calcSampleSize picks the
 * power-of-two sample size, and bitmapToPngBytes does the encoding.
 */
package app.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.net.ApiClient;

import java.io.ByteArrayOutputStream;

import okhttp3.Request;

public class ImageUtils {
    /**
     * Recycles the bitmap passed in, so callers must not use it afterwards.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG,100,os);
        bitmap.recycle();
        byte[] b = os.toByteArray();
        try {
            os.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    public static byte[] downloadImageBytes(String url) throws Exception {
        Request request = new Request.Builder().url(url).build();
        byte[] bytes = ApiClient.getInstance().getHttpClient().newCall(request).execute().body().bytes();
        Bitmap checkBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The size is measured on the decoded pixels, not on the downloaded bytes.
        int size = checkBitmap.getAllocationByteCount();
        checkBitmap.recycle();

        int limitSize = 31 * 1024;
        // Images at or under the limit are returned as downloaded, in their original format.
        if (size > limitSize) {
            int scale = calcSampleSize(size, limitSize);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            bytes = ImageUtils.bitmapToPngBytes(bitmap);
        }
        return bytes;
    }

    /**
     * Returns at least 2 and doubles while scale squared times targetSize is below src, since
     * sampling by scale cuts the pixel count by about scale squared. For src 200000 and target
     * 31744: 4*31744=126976 is below 200000, so scale becomes 4; 16*31744=507904 is not, so 4 is
     * returned.
     */
    public static int calcSampleSize(int src, int targetSize) {
        int scale = 2;
        while(Math.pow((double) scale, 2) * targetSize < src) {
            scale = scale * 2;
        }
        return scale;
    }
}

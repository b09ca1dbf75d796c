package torvoza.mi.tplayer.utils.zxing.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Helpers that pick a decode sample size so a bitmap stays within a memory budget.
 */
public class BitmapUtil {

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        //获取APP可分配的内存
        long freeMemory = AppliationUtil.FREE_MEMORY*1024L*1024/4;
        // At 4 bytes per pixel, a 1000x1000 request needs 4,000,000 bytes.
        long bitmapMemory = 4*reqHeight*reqWidth;
        long t = freeMemory*3;
        //如果太大的话，可以缩小reqHeight和reqWidth
        while (bitmapMemory > t){
            reqHeight += -50;
            reqWidth += -50;
            bitmapMemory = 4*reqHeight*reqWidth;
            t = freeMemory*3;
        };

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smaller ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        // The smaller ratio can round to 0, e.g. width 400 against reqWidth 1000 gives round(0.4)
        // = 0. BitmapFactory needs a sample size of at least 1.
        if(inSampleSize == 0){
            return 1;
        }
        return inSampleSize;
    }

    public static Bitmap decodeBitmapFromPath(String path, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}

/*
 * Loads images into ImageViews with Glide, using one resource as both placeholder and error image,
 * and optionally crops to a circle or rounded corners. loadBlur blurs by shrinking the bitmap and
 * scaling it back up, with the radius folded into the disk cache key so each blur strength is
 * cached apart.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {
    /** 本地文件的绝对路径以它开头 */
    public static final String LOCAL_PREFIX = "/";
    /** 本地选取的图片路径含有它（本机存储的根目录，网络地址没有） */
    public static final String LOCAL_MARK = Environment.getExternalStorageDirectory().getAbsolutePath();
    /** 完整地址的协议分隔符 */
    public static final String URL_SEPARATOR = "://";

    public static void load(ImageView view, Object url, boolean circle, int radius, int defaultRes) {
        RequestOptions options = new RequestOptions().placeholder(defaultRes).error(defaultRes);
        if (circle) {
            // A circle crop takes precedence, so radius is ignored when circle is true; with
            // neither, the image is loaded untransformed.
            options = options.circleCrop();
        } else if (radius > 0) {
            // Center-cropping first fills the view's bounds so the rounded corners land on the
            // visible edges.
            options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        Glide.with(view).load(url).apply(options).into(view);
    }

    public static void loadImage(ImageView view, Object url, int defaultRes) {
        load(view, url, false, 0, defaultRes);
    }

    public static void displayImage(ImageView view, String url, int defaultRes) {
        load(view, url, false, 0, defaultRes);
    }

    /**
     * 模糊：缩小radius倍再放大
     */
    public static void loadBlur(ImageView view, String url, int radius) {
        // Clamping to at least 1 keeps Blur from dividing by zero.
        Glide.with(view).load(url).apply(RequestOptions.bitmapTransform(new Blur(Math.max(radius, 1)))).into(view);
    }

    static class Blur extends BitmapTransformation {
        final int radius;

        Blur(int radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap src, int outWidth, int outHeight) {
            // For a 400x300 source and radius 8 this gives 50x37 (300/8 truncates); the minimum of
            // 1 keeps tiny images valid.
            int w = Math.max(1, src.getWidth() / radius), h = Math.max(1, src.getHeight() / radius);
            Bitmap small = Bitmap.createScaledBitmap(src, w, h, true);
            // Scaling back to the source size, not outWidth and outHeight, keeps the original
            // dimensions with the detail lost.
            return Bitmap.createScaledBitmap(small, src.getWidth(), src.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("blur" + radius).getBytes());
        }
    }
}

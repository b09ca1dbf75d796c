/*
 * An image view whose static data binding adapters pass loading to ImageLoader with circle,
 * corner-radius and placeholder options. The instance helpers call the same adapters. The
 * placeholder falls back to one fixed drawable when none is given.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import app.util.ImageLoader;

public class PPImageView extends AppCompatImageView {
    public PPImageView(Context context) {
        super(context);
    }

    public PPImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @BindingAdapter({"image_url", "isCircle"})
    public static void loadCircleImage(PPImageView view, String url, boolean isCircle) {
        loadImageOptions(view, url, isCircle, 0, 2131623974);
    }

    /**
     * With requireAll false, an omitted radius or defaultRes arrives as 0; a defaultRes of 0 is
     * replaced by the fixed placeholder.
     */
    @BindingAdapter(value = {"image_url", "isCircle", "radius", "defaultRes"}, requireAll = false)
    public static void loadImageOptions(PPImageView view, String url, boolean circle, int radius, int defaultRes) {
        if (defaultRes == 0) {
            defaultRes = 2131623974;
        }
        ImageLoader.load(view, url, circle, radius, defaultRes);
    }

    /**
     * Takes any ImageView, so it also binds on views that are not PPImageView; the radius goes
     * straight to ImageLoader.loadBlur.
     */
    @BindingAdapter({"blur_url", "radius"})
    public static void loadBlurImage(ImageView view, String url, int radius) {
        ImageLoader.loadBlur(view, url, radius);
    }

    /**
     * 传url
     */
    public void setImageUrl(String url) {
        loadCircleImage(this, url, false);
    }

    /**
     * 加载圆角
     */
    public void loadImageRadius(String url, int radius) {
        loadImageOptions(this, url, false, radius, 2131623974);
    }
}

package torvoza.mi.tplayer.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows an image from its address in an ImageView.
 */
public class JImageShowUtil {

    public static void displayImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}

/*
 * Wraps each path in a File, so Glide treats it as a local file rather than a URL, and loads it
 * into the given view.
 */
package torvoza.mi.tplayer.utils.imagepicker;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads the picker's images with Glide.
 */
public class GlideImageLoader {

    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(new File(path)).into(imageView);
    }
}

package torvoza.mi.tplayer.utils;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Where an ImageView's picture lies on the screen.
 */
public class JMatrixUtil {

    /** Screen bounds of the view's drawable as it is drawn (the view's bounds when it has none). */
    public static Rect getDrawableBoundsInView(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        Drawable drawable = imageView.getDrawable();
        RectF bounds = drawable == null
                ? new RectF(0, 0, imageView.getWidth(), imageView.getHeight())
                : new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (drawable != null) {
            Matrix matrix = new Matrix(imageView.getImageMatrix());
            matrix.postTranslate(imageView.getPaddingLeft(), imageView.getPaddingTop());
            matrix.mapRect(bounds);
        }
        bounds.offset(location[0], location[1]);
        Rect rect = new Rect();
        bounds.round(rect);
        return rect;
    }
}

/*
 * An image view that draws a ring over its image: gold for a vip user, otherwise white when border
 * is set. The static bind methods store the user fields, pass the image address to ImageLoader and
 * invalidate, so onDraw picks up the new ring.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.DisplayUtils;
import app.util.ImageLoader;

/**
 * 用户头像：圆形头像，vip用户加一圈金色描边，border为true时加白色描边
 */
public class HeadView extends AppCompatImageView {
    /**
     * These fields are public and read in onDraw; bindHead sets them and also triggers the redraw.
     */
    public int userId;
    public int vip;
    public boolean border;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(DisplayUtils.dpToPx(1.5f));
    }

    public static void bindHead(HeadView view, int userId, String headImg, int vip, boolean border) {
        view.userId = userId;
        view.vip = vip;
        view.border = border;
        ImageLoader.load(view, headImg, true, 0, 2131623974);
        view.invalidate();
    }

    /**
     * loadHead, loadHeadImage and setUserHeadView all do exactly what bindHead does.
     */
    public static void loadHead(HeadView view, int userId, String headImg, int vip, boolean border) {
        bindHead(view, userId, headImg, vip, border);
    }

    public static void loadHeadImage(HeadView view, int userId, String headImg, int vip, boolean border) {
        bindHead(view, userId, headImg, vip, border);
    }

    public static void setUserHeadView(HeadView view, int userId, String headImg, int vip, boolean border) {
        bindHead(view, userId, headImg, vip, border);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is drawn after the image, so it lies on top of it.
        super.onDraw(canvas);
        // vip wins over border: a vip user gets the gold ring whether or not border is set.
        if (vip > 0 || border) {
            ringPaint.setColor(vip > 0 ? Color.parseColor("#FFC107") : Color.WHITE);
            // The radius is inset by half the stroke so the ring stays inside the view: a 100 px
            // view with a 3 px stroke gets radius 48.5.
            float r = Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth() / 2;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, ringPaint);
        }
    }
}

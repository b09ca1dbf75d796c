/*
 * Draws a faint full ring as a track and then a solid arc over it for the progress, both in the
 * colour of the current state. setProgress and setStatue store the value and invalidate, so each
 * change is redrawn.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download button: a ring filled to the progress, drawn in the colour of its state
 * (0 not started, 1 downloading, 2 waiting, 3 done).
 */
public class CircleProgressBar extends View {
    /**
     * The array index is the state: grey, blue, orange and green for states 0 to 3.
     */
    private static final int[] STATE_COLORS = {Color.GRAY, Color.rgb(0x21, 0x96, 0xF3), Color.rgb(0xFF, 0x98, 0x00), Color.rgb(0x4C, 0xAF, 0x50)};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int statue;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setStatue(int statue) {
        this.statue = statue;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This size is used when the parent leaves it open: 32 dp, which is 96 px at density 3.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A state outside 0 to 3 is drawn grey.
        paint.setColor(STATE_COLORS[statue >= 0 && statue < STATE_COLORS.length ? statue : 0]);
        // The 4 px inset keeps the 6 px stroke, which spreads 3 px to each side of the oval,
        // inside the view.
        oval.set(4, 4, getWidth() - 4, getHeight() - 4);
        // The track is drawn at low alpha; alpha goes back to 255 before the progress arc.
        paint.setAlpha(80);
        canvas.drawOval(oval, paint);
        paint.setAlpha(255);
        // The arc starts at the top (-90 degrees) and sweeps clockwise, so progress 25 gives 90
        // degrees; state 3 draws the full ring whatever the progress.
        canvas.drawArc(oval, -90, statue == 3 ? 360 : 360 * progress / 100f, false, paint);
    }
}

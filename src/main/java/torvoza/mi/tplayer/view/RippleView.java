/*
 * Draws concentric ripple rings that grow from the view's centre, driven entirely by onDraw. The
 * constructor reads attributes for colour, growth speed, spawn spacing, fill and fade, and
 * initPaint turns them into a Paint and a list seeded with one circle. Each frame drawRipples
 * draws every circle, drops those past half the width, grows the rest by speed pixels and adds a
 * new circle once the newest has grown past interval. It then calls invalidate so another frame
 * follows. Width and height are only set in onMeasure, so drawing relies on measurement having run
 * first.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;

/**
 * 水波view
 */
public class RippleView extends View {
    public boolean fill;
    public Paint paint;
    public int color;
    public int speed;
    public int interval;
    public float width;
    public float height;
    /**
     * Ordered oldest first; new circles are appended, so the last element is always the most
     * recently spawned one.
     */
    public List<RippleCircle> circles;
    public boolean fade;

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void drawRipples(Canvas canvas) {
        canvas.save();
        for (int i = 0; i < circles.size(); i++) {
            RippleCircle circle = circles.get(i);
            paint.setAlpha(circle.alpha);
            canvas.drawCircle(width / 2, height / 2, circle.radius - paint.getStrokeWidth(), paint);
            if (circle.radius > width / 2) {
                // Removing while indexing forward needs i-- so the element shifted into slot i is
                // not skipped.
                circles.remove(i--);
            } else {
                if (fade) {
                    // Linear fade from 255 at the centre to 0 at the edge; radius is at most
                    // width/2 on this branch, so alpha stays within 0..255. With width 240 and
                    // radius 60: 255 - 60 * 2.125 = 127.5, cast to 127.
                    circle.alpha = (int) (255.0 - (circle.radius * (255.0 / (width / 2.0))));
                }
                circle.radius += speed;
            }
        }
        // New circles are only spawned off an existing one, so interval must stay below width/2 or
        // the list can empty and the ripple stops.
        if (circles.size() > 0 && (circles.get(circles.size() - 1).radius > interval)) {
            circles.add(new RippleCircle(0, 255));
        }
        // Invalidating from inside drawing schedules the next onDraw, which is what keeps the
        // animation running.
        invalidate();
        canvas.restore();
    }

    public final void initPaint() {
        getContext();
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(DisplayUtils.dpToPx(1));
        if (fill) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);//圆角
        paint.setAntiAlias(true);//消除锯齿
        circles = new ArrayList<>();
        RippleCircle circle = new RippleCircle(0, 255);
        circles.add(circle);
        // The interval attribute is read in dp and converted here once, so later comparisons are
        // against pixel radii.
        interval = DisplayUtils.dpToPx(interval);
        setBackgroundColor(0);//背景设为透明
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRipples(canvas);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //初始化自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.mRippleView);
        // Attributes are read by position in the mRippleView styleable, so these indices must
        // follow its declared order; defaults are blue, speed 1, interval 10 dp, stroke style and
        // no fade.
        color = ta.getColor(0,
                Color.BLUE);
        speed = ta.getInt(4, 1);
        interval = ta.getInt(1, 10);
        fill = ta.getBoolean(3, false);
        fade = ta.getBoolean(2, false);
        ta.recycle();
        initPaint();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wideth_mode = MeasureSpec.getMode(widthMeasureSpec);
        int wideth_size = MeasureSpec.getSize(widthMeasureSpec);//宽度的模式和大小

        int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        int height_size = MeasureSpec.getSize(heightMeasureSpec);//高度的模式和大小
        // Only an exact spec is honoured; wrap_content or an unspecified spec falls back to 120dp
        // on that axis.
        if (wideth_mode == MeasureSpec.EXACTLY) {
            width = wideth_size;
        } else {
            width = DisplayUtils.dpToPx(120);
        }
        if (height_mode == MeasureSpec.EXACTLY) {
            height = height_size;
        } else {
            height = DisplayUtils.dpToPx(120);
        }
        setMeasuredDimension((int) width, (int) height);
    }

    /**
     * 水波圆
     */
    public class RippleCircle {
        public int radius;
        public int alpha;

        public RippleCircle(int r, int a) {
            radius = r;
            alpha = a;
        }
    }
}

// Stand-in for etsyblur's BlurringView (not served): draws a blurred copy of the part of another view
// that lies under it (the view drawn at 1/8 size, then stretched back with filtering), redrawn
// whenever that view is drawn.
package com.ms_square.etsyblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

public class BlurringView extends View {
    private static final int DOWN_SAMPLE = 8;

    private View mBlurredView;
    private boolean mDrawingBlurred;
    private Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ViewTreeObserver.OnPreDrawListener mPreDraw = () -> {
        if (!mDrawingBlurred) invalidate();
        return true;
    };

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void blurredView(View blurredView) {
        if (mBlurredView != null) mBlurredView.getViewTreeObserver().removeOnPreDrawListener(mPreDraw);
        mBlurredView = blurredView;
        blurredView.getViewTreeObserver().addOnPreDrawListener(mPreDraw);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mBlurredView != null) mBlurredView.getViewTreeObserver().removeOnPreDrawListener(mPreDraw);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The blurred view may contain this one: drawing it must not draw the blur again.
        if (mBlurredView == null || mDrawingBlurred || getWidth() == 0 || getHeight() == 0) return;
        int w = Math.max(1, getWidth() / DOWN_SAMPLE);
        int h = Math.max(1, getHeight() / DOWN_SAMPLE);
        if (mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        mBitmap.eraseColor(0);
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        mBlurredView.getLocationInWindow(theirs);
        Canvas small = new Canvas(mBitmap);
        small.scale(1f / DOWN_SAMPLE, 1f / DOWN_SAMPLE);
        small.translate(theirs[0] - mine[0], theirs[1] - mine[1]);
        mDrawingBlurred = true;
        try {
            mBlurredView.draw(small);
        } finally {
            mDrawingBlurred = false;
        }
        canvas.drawBitmap(mBitmap, null, new Rect(0, 0, getWidth(), getHeight()), mPaint);
    }
}

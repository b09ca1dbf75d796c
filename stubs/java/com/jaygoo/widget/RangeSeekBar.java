// Stand-in for Jay-Goo's RangeSeekBar (not served): a bar between min and max with two thumbs the
// user drags to choose a range; each thumb shows its value above it in the indicator format.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    private final SeekBar mLeft = new SeekBar();
    private final SeekBar mRight = new SeekBar();
    private float mMin = 0;
    private float mMax = 100;
    private DecimalFormat mFormat = new DecimalFormat("0");
    private SeekBar mDragging;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mRight.progress = mMax;
        mPaint.setTextSize(12 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRange(float min, float max) {
        if (max <= min) throw new IllegalArgumentException("max must be greater than min");
        mMin = min;
        mMax = max;
        setProgress(mLeft.progress, mRight.progress);
    }

    public void setProgress(float leftValue, float rightValue) {
        mLeft.progress = clamp(Math.min(leftValue, rightValue));
        mRight.progress = clamp(Math.max(leftValue, rightValue));
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        mFormat = new DecimalFormat(formatPattern);
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return mLeft;
    }

    public SeekBar getRightSeekBar() {
        return mRight;
    }

    private float clamp(float value) {
        return Math.max(mMin, Math.min(mMax, value));
    }

    private float radius() {
        return 10 * mDensity;
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + radius();
        float end = getWidth() - getPaddingRight() - radius();
        return start + (end - start) * (value - mMin) / (mMax - mMin);
    }

    private float valueOf(float x) {
        float start = getPaddingLeft() + radius();
        float end = getWidth() - getPaddingRight() - radius();
        return clamp(mMin + (x - start) / Math.max(1, end - start) * (mMax - mMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - radius() - 4 * mDensity;
        mPaint.setStrokeWidth(3 * mDensity);
        mPaint.setColor(0xffd7d7d7);
        canvas.drawLine(xOf(mMin), y, xOf(mMax), y, mPaint);
        mPaint.setColor(0xff4bd962);
        canvas.drawLine(xOf(mLeft.progress), y, xOf(mRight.progress), y, mPaint);
        for (SeekBar bar : new SeekBar[]{mLeft, mRight}) {
            float x = xOf(bar.progress);
            mPaint.setColor(0xffffffff);
            canvas.drawCircle(x, y, radius(), mPaint);
            mPaint.setColor(0xff4bd962);
            canvas.drawText(mFormat.format(bar.progress), x, y - radius() - 6 * mDensity, mPaint);
        }
    }

    /**
     * Dragging here only moves the thumbs and redraws the bar. The library's touch handling also
     * reports the start, the change and the end of each drag to an OnRangeChangedListener, but
     * this stub passes the new values to nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = valueOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is dragged; on a tie, the one that can move that way.
                float toLeft = Math.abs(value - mLeft.progress);
                float toRight = Math.abs(value - mRight.progress);
                mDragging = toLeft < toRight || toLeft == toRight && value < mLeft.progress ? mLeft : mRight;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (mDragging == mLeft) mLeft.progress = Math.min(value, mRight.progress);
                else if (mDragging == mRight) mRight.progress = Math.max(value, mLeft.progress);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = null;
                return true;
            default:
                return true;
        }
    }
}

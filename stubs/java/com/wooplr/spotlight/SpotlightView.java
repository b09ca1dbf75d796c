// Stand-in for Spotlight (not served): a one-time guide over an activity. It darkens the screen with
// the mask colour except for a circle round the target, draws a line from the circle to a heading and
// a sub-heading, and goes away on a touch or Back; a touch inside the circle clicks the target when
// performClick is set. A guide whose usageId was dismissed once is not shown again.
package com.wooplr.spotlight;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SpotlightView extends FrameLayout {
    private static final String PREFERENCES = "spotlight_view_preferences";

    private final Activity mActivity;
    private View mTarget;
    private String mUsageId;
    private int mMaskColor = 0x70000000;
    private int mLineColor = 0xffffffff;
    private long mIntroDuration = 400;
    private long mFadeInTextDuration = 400;
    private long mLineDuration = 300;
    private boolean mRevealAnimation = true;
    private boolean mPerformClick;
    private boolean mDismissOnTouch = true;
    private boolean mDismissOnBackPress;
    private boolean mDismissAfterShown;
    private boolean mShown;
    private float mLineProgress;
    private final LinearLayout mTexts;
    private final TextView mHeading;
    private final TextView mSubHeading;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int[] mLocation = new int[2];

    private SpotlightView(Activity activity) {
        super(activity);
        mActivity = activity;
        setWillNotDraw(false);
        setFocusableInTouchMode(true);
        mTexts = new LinearLayout(activity);
        mTexts.setOrientation(LinearLayout.VERTICAL);
        mHeading = new TextView(activity);
        mSubHeading = new TextView(activity);
        mTexts.addView(mHeading);
        mTexts.addView(mSubHeading);
        mTexts.setAlpha(0);
        addView(mTexts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private float radius() {
        return Math.max(mTarget.getWidth(), mTarget.getHeight()) / 2f + 20 * getResources().getDisplayMetrics().density;
    }

    // Centre of the target in this view's coordinates.
    private float[] targetCentre() {
        mTarget.getLocationInWindow(mLocation);
        int[] mine = new int[2];
        getLocationInWindow(mine);
        return new float[]{mLocation[0] - mine[0] + mTarget.getWidth() / 2f, mLocation[1] - mine[1] + mTarget.getHeight() / 2f};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTarget == null) return;
        // The texts go below the target in the top half of the screen, above it otherwise.
        float[] c = targetCentre();
        float gap = radius() + 60 * getResources().getDisplayMetrics().density;
        float y = c[1] < getHeight() / 2f ? c[1] + gap : c[1] - gap - mTexts.getHeight();
        mTexts.setTranslationX(Math.max(0, Math.min(c[0] - mTexts.getWidth() / 2f, getWidth() - mTexts.getWidth())));
        mTexts.setTranslationY(Math.max(0, y));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTarget == null) return;
        float[] c = targetCentre();
        float r = radius();
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mPath.addCircle(c[0], c[1], r, Path.Direction.CW);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMaskColor);
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(mLineColor);
        canvas.drawCircle(c[0], c[1], r, mPaint);
        float textY = mTexts.getTranslationY() + (c[1] < getHeight() / 2f ? 0 : mTexts.getHeight());
        float fromY = c[1] + (textY > c[1] ? r : -r);
        canvas.drawLine(c[0], fromY, c[0], fromY + (textY - fromY) * mLineProgress, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
        if (mDismissAfterShown && !mShown) return true;
        float[] c = targetCentre();
        boolean inside = Math.hypot(event.getX() - c[0], event.getY() - c[1]) <= radius();
        if (inside && mPerformClick) mTarget.performClick();
        if (inside || mDismissOnTouch) dismiss();
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mDismissOnBackPress) {
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void show() {
        if (mUsageId != null && mActivity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(mUsageId, false)) {
            return;
        }
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        setAlpha(mRevealAnimation ? 0 : 1);
        // The library reveals with a circle growing from the target where the platform allows it;
        // here the reveal is always a plain fade-in.
        animate().alpha(1).setDuration(mRevealAnimation ? mIntroDuration : 0).withEndAction(() -> {
            ValueAnimator line = ValueAnimator.ofFloat(0, 1).setDuration(mLineDuration);
            line.addUpdateListener(a -> {
                mLineProgress = (float) a.getAnimatedValue();
                invalidate();
            });
            line.start();
            mTexts.animate().alpha(1).setStartDelay(mLineDuration).setDuration(mFadeInTextDuration)
                    .withEndAction(() -> mShown = true);
        });
    }

    private void dismiss() {
        if (mUsageId != null) {
            mActivity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(mUsageId, true).apply();
        }
        animate().cancel();
        // The library animates the guide out before removing it, but here it disappears at once.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    /**
     * The library's builder also takes a listener that is told when the user clicks, as well as a
     * typeface for the texts; neither exists here.
     */
    public static class Builder {
        private final SpotlightView spotlightView;

        public Builder(Activity activity) {
            spotlightView = new SpotlightView(activity);
        }

        public Builder usageId(String usageId) {
            spotlightView.mUsageId = usageId;
            return this;
        }

        public Builder introAnimationDuration(long duration) {
            spotlightView.mIntroDuration = duration;
            return this;
        }

        public Builder enableRevealAnimation(boolean enable) {
            spotlightView.mRevealAnimation = enable;
            return this;
        }

        public Builder performClick(boolean performClick) {
            spotlightView.mPerformClick = performClick;
            return this;
        }

        public Builder fadeinTextDuration(long duration) {
            spotlightView.mFadeInTextDuration = duration;
            return this;
        }

        public Builder headingTvColor(int color) {
            spotlightView.mHeading.setTextColor(color);
            return this;
        }

        public Builder headingTvSize(int sizeSp) {
            spotlightView.mHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            return this;
        }

        public Builder headingTvText(CharSequence text) {
            spotlightView.mHeading.setText(text);
            return this;
        }

        public Builder subHeadingTvColor(int color) {
            spotlightView.mSubHeading.setTextColor(color);
            return this;
        }

        public Builder subHeadingTvSize(int sizeSp) {
            spotlightView.mSubHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            return this;
        }

        public Builder subHeadingTvText(CharSequence text) {
            spotlightView.mSubHeading.setText(text);
            return this;
        }

        public Builder maskColor(int color) {
            spotlightView.mMaskColor = color;
            return this;
        }

        public Builder target(View target) {
            spotlightView.mTarget = target;
            return this;
        }

        public Builder lineAnimDuration(long duration) {
            spotlightView.mLineDuration = duration;
            return this;
        }

        public Builder lineAndArcColor(int color) {
            spotlightView.mLineColor = color;
            return this;
        }

        public Builder dismissOnTouch(boolean dismissOnTouch) {
            spotlightView.mDismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder dismissOnBackPress(boolean dismissOnBackPress) {
            spotlightView.mDismissOnBackPress = dismissOnBackPress;
            return this;
        }

        public Builder enableDismissAfterShown(boolean enable) {
            spotlightView.mDismissAfterShown = enable;
            return this;
        }

        public SpotlightView show() {
            spotlightView.show();
            return spotlightView;
        }
    }
}

/*
 * Draws a like-icon bitmap with a text label to its right; praiseText is the label in the liked
 * state and praiseNoText in the unliked state. praise flips the state and animates it: the icon
 * scales 1 to 0.8 to 1, the new label fades in as it slides onto the baseline, and the old label
 * fades out moving the opposite way. ObjectAnimator drives the setters setHandScale, setTextAlpha
 * and setTextMoveDistance; only the last one invalidates, so that animator causes each frame's
 * redraw. Both bitmaps are decoded once at construction and can be scaled to imageW and imageH.
 */
package torvoza.mi.tplayer.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.util.DisplayUtils;

import java.io.InputStream;

import torvoza.mi.tplayer.R;

public class PraiseView extends View {
    public String praiseText;
    public String praiseNoText;
    /**
     * Offset added to both text baselines; the animators run it from plus or minus textMaxMove to
     * 0.
     */
    public float textMoveDistance;
    /**
     * Slide distance in pixels; it is set equal to textSize in init.
     */
    public int textMaxMove;
    public int itemSpace;
    public int textSize;
    public Paint textPaint;
    public Paint oldTextPaint;
    public Paint bitmapPaint;
    public boolean isPraise;
    /**
     * Scale applied to the icon around its center while the hand animation runs.
     */
    public float handScale = 1.0f;
    /**
     * Opacity of the new label; the old label is drawn at 1 - textAlpha.
     */
    public float textAlpha = 1.0f;
    public int haveSrcId;
    public int noSrcId;
    public Bitmap selected;
    public Bitmap unSelected;
    public int imageW;
    public int imageH;
    public long duration = 300;
    public int textColor;
    public Rect textRounds;

    public PraiseView(Context context) {
        this(context, null);
    }

    public PraiseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PraiseView);
        praiseText = typedArray.getString(7);
        if (TextUtils.isEmpty(praiseText)) {
            praiseText = "已赞";
        }
        praiseNoText = typedArray.getString(6);
        if (TextUtils.isEmpty(praiseNoText)) {
            praiseNoText = "赞";
        }
        textColor = typedArray.getColor(8, Color.GRAY);
        isPraise = typedArray.getBoolean(3, false);//default false
        // -1 means no target size; dealBmp decodes at natural size only when both sizes are -1.
        imageW = typedArray.getDimensionPixelOffset(2, -1);
        imageH = typedArray.getDimensionPixelOffset(1, -1);
        itemSpace = typedArray.getDimensionPixelOffset(4, DisplayUtils.dpToPx(10));
        textSize = typedArray.getDimensionPixelOffset(9, DisplayUtils.dpToPx(10));
        haveSrcId = typedArray.getResourceId(0, 2131231127);
        noSrcId = typedArray.getResourceId(5, 2131231128);
        typedArray.recycle();
        init();
    }

    public void setPraise(boolean isPraise, int num) {
        this.isPraise = isPraise;
        // The count passed in already reflects the current state: liked with 10 gives "10" liked
        // and "9" unliked, while not liked with 10 gives "11" and "10". requestLayout follows
        // because label widths affect the measured width.
        praiseText = String.valueOf(isPraise ? num : num + 1);
        praiseNoText = String.valueOf(isPraise ? num - 1 : num);
        requestLayout();
    }

    /**
     * Switches the state without animation; only a redraw is needed.
     */
    public void setPraise(boolean isPraise) {
        this.isPraise = isPraise;
        invalidate();
    }

    public void praise(boolean isPraise) {
        this.isPraise = isPraise;
        if (isPraise) {
            setPraiseAnimator();
        } else {
            setCancelPraiseAnimator();
        }
    }

    private void init() {
        textRounds = new Rect();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        oldTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        oldTextPaint.setColor(textColor);
        oldTextPaint.setTextSize(textSize);
        textMaxMove = textSize;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 has no alpha channel and uses half the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        selected = dealBmp(options, haveSrcId);
        unSelected = dealBmp(options, noSrcId);
    }

    /**
     * Scaled decode: first read only the bounds, then decode at a target density scaled by the
     * larger of the two size ratios, then resize to the exact target with a matrix. A 100x50
     * source with a 50x50 target gives scale max(0.5, 1.0) = 1 and then sw 0.5, sh 1, so the
     * result is 50x50. A -1 axis gives a negative ratio, so max takes the other axis, and the
     * matrix leaves the -1 axis unscaled. On any exception it falls back to a plain decode.
     */
    private Bitmap dealBmp(BitmapFactory.Options options, int resId) {
        if (imageH == -1 && imageW == -1) {
            return BitmapFactory.decodeResource(getResources(), resId, options);
        } else {
            try {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getResources(), resId, options);
                TypedValue outValue = new TypedValue();
                InputStream is = getResources().openRawResource(resId, outValue);
                float scale = Math.max((float) imageW / options.outWidth, (float) imageH / options.outHeight);
                options.inTargetDensity = (int) (outValue.density * scale);
                options.inJustDecodeBounds = false;
                Bitmap src = BitmapFactory.decodeResourceStream(getResources(), outValue, is, null, options);
                is.close();
                // An exact match is returned without making a scaled copy.
                if (src.getHeight() == imageH && src.getWidth() == imageW) {
                    return src;
                }
                Matrix matrix = new Matrix();
                float sw, sh;
                sw = imageW == -1 ? 1 : ((float) imageW / src.getWidth());
                sh = imageH == -1 ? 1 : ((float) imageH / src.getHeight());
                matrix.postScale(sw, sh);
                Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
                src.recycle();
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return BitmapFactory.decodeResource(getResources(), resId);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height becomes the unselected bitmap's height unless set EXACTLY. Width becomes the icon
        // width plus the wider label plus itemSpace, so swapping labels does not resize the view:
        // an icon 48 wide with labels of 20 and 27 and space 10 gives 85.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(unSelected.getHeight(), MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            float haveWidth = textPaint.measureText(praiseText, 0, praiseText.length());
            float noWidth = textPaint.measureText(praiseNoText, 0, praiseNoText.length());
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (unSelected.getWidth() + Math.max(haveWidth, noWidth) + itemSpace), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bmp = this.isPraise ? selected : unSelected;
        // A recycled bitmap cannot be drawn, so the frame is skipped.
        if (bmp.isRecycled()) {
            return;
        }
        canvas.save();
        // The pivot is the bitmap's horizontal center and the view's vertical center.
        canvas.scale(handScale, handScale, bmp.getWidth() / 2, getHeight() / 2);
        canvas.drawBitmap(bmp, 0, 0, bitmapPaint);
        canvas.restore();
        String newText = this.isPraise ? praiseText : praiseNoText;
        String oldText = this.isPraise ? praiseNoText : praiseText;
        textPaint.getTextBounds(newText, 0, newText.length(), textRounds);
        int textX = bmp.getWidth() + itemSpace;
        // Centers the text vertically from its bounds relative to the baseline: height 60, top -20
        // and bottom 4 give base = 30 - (-8) = 38.
        int base = getHeight() / 2 - (textRounds.top + textRounds.bottom) / 2;
        canvas.save();
        // When liked, d runs from textMaxMove to 0, so the old text rises from base to base -
        // textMaxMove and the new text rises from base + textMaxMove to base.
        if (this.isPraise) {
            oldTextPaint.setAlpha((int) ((1 - textAlpha) * 255));//设置透明度
            canvas.drawText(oldText, textX, base - textMaxMove + textMoveDistance, oldTextPaint);//旧消息往上走
            textPaint.setAlpha((int) (textAlpha * 255));
            canvas.drawText(newText, textX, base + textMoveDistance, textPaint);//新消息往上走
        } else {
            oldTextPaint.setAlpha((int) ((1 - textAlpha) * 255));//设置透明度
            canvas.drawText(oldText, textX, base + textMaxMove + textMoveDistance, oldTextPaint);//旧消息往下走
            textPaint.setAlpha((int) (textAlpha * 255));
            canvas.drawText(newText, textX, base + textMoveDistance, textPaint);//新消息往下走
        }
        canvas.restore();
    }

    /**
     * No invalidate here; the textMoveDistance animator running alongside triggers the redraws.
     */
    public void setHandScale(float handScale) {
        this.handScale = handScale;
    }

    public void setTextAlpha(float textAlpha) {
        this.textAlpha = textAlpha;
    }

    private void setPraiseAnimator() {
        ObjectAnimator handAnimator = ObjectAnimator.ofFloat(this, "handScale", 1f, 0.8f, 1f);
        handAnimator.setDuration(duration);
        ObjectAnimator textAlphaAnimator = ObjectAnimator.ofFloat(this, "textAlpha", 0f, 1f);
        textAlphaAnimator.setDuration(duration);
        // ObjectAnimator finds setTextMoveDistance by this property name through reflection, so
        // renaming the setter stops the animation.
        ObjectAnimator textAnimator = ObjectAnimator.ofFloat(this, "textMoveDistance", textMaxMove, 0);
        textAnimator.setDuration(duration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(handAnimator, textAlphaAnimator, textAnimator);
        animatorSet.start();
    }

    private void setCancelPraiseAnimator() {
        ObjectAnimator handAnimator = ObjectAnimator.ofFloat(this, "handScale", 1f, 0.8f, 1f);
        handAnimator.setDuration(duration);
        ObjectAnimator textAlphaAnimator = ObjectAnimator.ofFloat(this, "textAlpha", 0f, 1f);
        textAlphaAnimator.setDuration(duration);
        ObjectAnimator textAnimator = ObjectAnimator.ofFloat(this, "textMoveDistance", -textMaxMove, 0);
        textAnimator.setDuration(duration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(handAnimator, handAnimator, textAlphaAnimator, textAnimator);
        animatorSet.start();
    }

    public void setTextMoveDistance(float textMoveDistance) {
        this.textMoveDistance = textMoveDistance;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unSelected.isRecycled()) {
            unSelected.recycle();
        }
        if (selected.isRecycled()) {
            selected.recycle();
        }
    }
}

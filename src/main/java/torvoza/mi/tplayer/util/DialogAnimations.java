/*
 * Builds matching pop-in and pop-out animations for dialogs. Both enter and exit call build, which
 * pairs a scale about the view's centre with a fade, and the two play together over 200 ms.
 */
package torvoza.mi.tplayer.util;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * 对话框进出动画
 */
public class DialogAnimations {
    private static final long DURATION = 200;

    public static AnimationSet enter(Context context) {
        // Grows from 80% to full size while fading in from transparent.
        return build(0.8f, 1f, 0f, 1f);
    }

    public static AnimationSet exit(Context context) {
        return build(1f, 0.8f, 1f, 0f);
    }

    private static AnimationSet build(float fromScale, float toScale, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(DURATION);
        // Keeps the end state, so after exit the view stays shrunk and invisible instead of
        // snapping back.
        set.setFillAfter(true);
        return set;
    }
}

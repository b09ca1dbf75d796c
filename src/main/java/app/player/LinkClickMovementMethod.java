/*
 * Link movement method that passes taps on non-link text to the TextView's parent. The superclass
 * handles link spans, and an ACTION_UP it did not consume, with clickConsumed still false, becomes
 * a performClick on the parent ViewGroup. getInstance lazily creates one shared instance.
 */
package app.player;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

public class LinkClickMovementMethod extends LinkMovementMethod {
    public static LinkClickMovementMethod instance;
    /**
     * Reset on every ACTION_DOWN. Other code can set it true during a gesture to suppress the
     * parent click on release.
     */
    public boolean clickConsumed;

    public static LinkClickMovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkClickMovementMethod();
        }
        return instance;
    }

    public void setClickConsumed(boolean clickConsumed) {
        this.clickConsumed = clickConsumed;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean handleLink = super.onTouchEvent(widget, buffer, event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setClickConsumed(false);
        }

        if (!handleLink && event.getAction() == MotionEvent.ACTION_UP && !clickConsumed) {
            if (widget.getParent() instanceof ViewGroup) {
                // The parent's performClick result is returned, so the gesture counts as handled
                // only if the parent had a click listener.
                return ((ViewGroup) widget.getParent()).performClick();
            }
        }
        return handleLink;
    }
}

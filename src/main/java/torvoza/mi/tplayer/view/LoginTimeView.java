/*
 * A text view used as a resend-code button. startCountdown shows the remaining seconds once a
 * second for countdownSeconds seconds, and while counting it suppresses the listener set with
 * setOnClickListener2. When the countdown completes or errors, or the view detaches, reset
 * disposes the subscription and restores the resend text and its color.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.net.rx.ThreadTransformers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 登录验证码计时
 */
public class LoginTimeView extends AppCompatTextView {

    public int countdownSeconds = 60;
    public Disposable countdownDisposable;
    public OnClickListener clickListener;
    public boolean counting;

    public LoginTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Clicks reach the listener only through this wrapper; calling setOnClickListener directly
        // would replace it and lose the counting guard.
        setOnClickListener(v -> {
            if (!counting && clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    /**
     * 还原
     */
    public final void reset() {
        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        counting = false;
        setText("重新获取");
        setTextColor(ContextCompat.getColor(getContext(), 2131099786));
    }

    /**
     * 开始倒计时
     * 倒计时完成后，按钮变成启用态，文字“重新获取”
     */
    public void startCountdown() {
        // Calling reset first disposes any running countdown, so a second start never leaves two
        // subscriptions updating the text.
        reset();
        setTextColor(ContextCompat.getColor(getContext(), 2131099736));
        // intervalRange(0, 60, 0, 1s) emits 0 through 59, the first one at once, so the label runs
        // from "60s" down to "1s"; the completion callback then calls reset.
        countdownDisposable = Observable.intervalRange(0, countdownSeconds, 0, 1, TimeUnit.SECONDS)
                .compose(ThreadTransformers.observableIoThenMain())
                .subscribe(aLong -> {
                            counting = true;
                            setText(countdownSeconds - aLong + "s");
                        },
                        throwable -> reset(), this::reset);
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposing before detach stops ticks from updating a view that has left the window.
        reset();
        super.onDetachedFromWindow();
    }

    public void setOnClickListener2(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

/*
 * Confirmation dialog with a title, a message and two buttons, built in a fluent style. Setters
 * only store texts and callbacks in fields. onCreate then inflates the layout, copies those values
 * into the views and wires the clicks. A single animateDismiss flag controls both the enter
 * animation started in onStart and the exit animation that dismiss plays. When the exit animation
 * ends, its listener calls dismissDirectly to actually close the window.
 */
package torvoza.mi.tplayer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import app.util.DisplayUtils;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.util.DialogAnimations;

public class PromptDialog extends Dialog {

    public TextView titleView, mContentTv, rightButton, leftButton;
    /**
     * These values are copied into the views only in initView during onCreate. Setters called
     * after the dialog has been created do not change what is shown.
     */
    public CharSequence title, message, rightText, leftText;
    /**
     * A null callback makes its button do nothing beyond its built-in behavior. For the right
     * button, that behavior is to dismiss.
     */
    public ButtonCallback rightCallback;
    public ButtonCallback leftCallback;
    /**
     * When true, the right button becomes INVISIBLE rather than GONE, so it still takes up its
     * space in the layout.
     */
    public boolean hideSecondButton;

    /**
     * False by default, which means no enter animation and an immediate dismiss.
     */
    public boolean animateDismiss;
    public View contentView;
    /**
     * Built in the constructor, so both animations exist before onCreate attaches the exit
     * listener.
     */
    public AnimationSet enterAnimation, exitAnimation;

    static {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public PromptDialog(Context context) {
        this(context, 0);
    }

    public PromptDialog(Context context, int themeResId) {
        // A theme id of 0 selects R.style.Dialog.
        super(context, themeResId != 0 ? themeResId : R.style.Dialog);
        initAnimations();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setupClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart follows onCreate, so contentView is already set when the animation starts.
        startEnterAnimation(animateDismiss);
    }

    @Override
    public void dismiss() {
        // With animation on, the window closes only when exitAnimation ends. Without it, the
        // dialog closes at once.
        dismissAnimated(animateDismiss);
    }

    public PromptDialog setAnimateDismiss(boolean animateDismiss) {
        this.animateDismiss = animateDismiss;
        return this;
    }

    public PromptDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    public PromptDialog setContent(CharSequence message) {
        this.message = message;
        return this;
    }

    public PromptDialog setRightButton(CharSequence text, ButtonCallback callback) {
        this.rightText = text;
        setRightCallback(callback);
        return this;
    }

    public PromptDialog setRightCallback(ButtonCallback callback) {
        this.rightCallback = callback;
        return this;
    }

    public PromptDialog setLeftButton(CharSequence text, ButtonCallback callback) {
        this.leftText = text;
        setLeftCallback(callback);
        return this;
    }

    /**
     * Same as setLeftButton. The left button never dismisses by itself, so its callback has to
     * close the dialog if that is wanted.
     */
    public PromptDialog setConfirmButton(CharSequence text, ButtonCallback callback) {
        return setLeftButton(text, callback);
    }

    public void setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public PromptDialog setLeftCallback(ButtonCallback callback) {
        this.leftCallback = callback;
        return this;
    }

    public PromptDialog setHideSecondButton(boolean value) {
        this.hideSecondButton = value;
        return this;
    }

    public final void initView() {
        View view = View.inflate(getContext(), R.layout.fragment_prompt_dialog, null);
        setContentView(view);
        setWindowWidth();

        // The window's content frame is the view that the enter and exit animations run on.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        titleView = view.findViewById(R.id.title_view);
        mContentTv = view.findViewById(R.id.message_view);
        leftButton = view.findViewById(R.id.left_button);
        rightButton = view.findViewById(R.id.right_button);

        titleView.setText(title);
        mContentTv.setText(message);
        leftButton.setText(leftText);
        rightButton.setText(rightText);

        if (hideSecondButton) {
            rightButton.setVisibility(View.INVISIBLE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    public final void setupClickListeners() {
        leftButton.setOnClickListener(v -> {
            if (leftCallback != null) {
                leftCallback.onClick2(PromptDialog.this);
            }
        });
        rightButton.setOnClickListener(v -> {
            // The callback runs first, and then the dialog closes through the overridden dismiss,
            // so the animateDismiss flag still applies.
            if (rightCallback != null) {
                rightCallback.onClick2(PromptDialog.this);
            }
            dismiss();
        });

        setupAnimationListener();
    }

    public final void setWindowWidth() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Only the width is set, from the dialog_width dimension. Height keeps its window default.
        layoutParams.width = DisplayUtils.getDimensionPixels(R.dimen.dialog_width);
        getWindow().setAttributes(layoutParams);
    }

    public final void initAnimations() {
        enterAnimation = DialogAnimations.enter(getContext());
        exitAnimation = DialogAnimations.exit(getContext());
    }

    public final void startEnterAnimation(boolean animate) {
        if (animate) {
            contentView.startAnimation(enterAnimation);
        }
    }

    public final void dismissAnimated(boolean animate) {
        if (animate) {
            contentView.startAnimation(exitAnimation);
        } else {
            dismissDirectly();
        }
    }

    public final void setupAnimationListener() {
        // Attached once from setupClickListeners. Only onAnimationEnd has work to do.
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the real dismissal until after the animation callback has
                // returned.
                contentView.post(() -> dismissDirectly());
            }
        });
    }

    public final void dismissDirectly() {
        // Calls Dialog.dismiss directly, skipping the override so it does not loop back into
        // dismissAnimated.
        super.dismiss();
    }

    /**
     * Receives the dialog so a callback can close it or read from it.
     */
    public interface ButtonCallback {
        void onClick2(PromptDialog promptDialog);
    }

}

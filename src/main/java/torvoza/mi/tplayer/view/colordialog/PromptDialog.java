/*
 * Builds its whole layout in code in onCreate from values the chained setters stored beforehand,
 * so every setter must run before the first show(). The dialog type picks one colour, used for the
 * title band and the positive button. A button appears only for a listener that was set, exit
 * first, then positive. A button tap only calls its listener, which then decides whether to
 * dismiss the dialog.
 */
package torvoza.mi.tplayer.view.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A prompt with a coloured title, a content text and up to two buttons (exit and positive). The
 * dialog type picks the colour: 0 info, 1 help, 2 wrong, 3 success, 4 warning.
 */
public class PromptDialog extends Dialog {
    /**
     * Indexed by dialog type, in the order the class comment gives.
     */
    private static final int[] TYPE_COLORS = {0xFF3F85F5, 0xFF4CAF50, 0xFFE84E40, 0xFF2BB673, 0xFFF5A623};

    /**
     * Stays null until onCreate has run, that is until the dialog is first shown.
     */
    public TextView mContentTv;
    private int mDialogType;
    private boolean mAnimationEnable;
    private CharSequence mTitle, mContent, mPositiveText, mExitText;
    /**
     * The exit button reuses the positive listener type, so both callbacks receive this dialog.
     */
    private OnPositiveListener mPositiveListener, mExitListener;

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }

    public PromptDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // Clamps the type into the table's range. Type 7 becomes min(7, 4) = 4, the warning
        // colour, and -1 becomes max(0, -1) = 0, info.
        int color = TYPE_COLORS[Math.max(0, Math.min(mDialogType, TYPE_COLORS.length - 1))];
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(mTitle);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(24, 24, 24, 24);
        title.setBackgroundColor(color);
        root.addView(title);
        mContentTv = new TextView(context);
        mContentTv.setText(mContent);
        mContentTv.setTextColor(Color.DKGRAY);
        mContentTv.setPadding(36, 36, 36, 36);
        root.addView(mContentTv);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        // No listener means no button. With neither listener set, the button row is added but
        // stays empty.
        if (mExitListener != null) buttons.addView(button(mExitText, Color.GRAY, mExitListener));
        if (mPositiveListener != null) buttons.addView(button(mPositiveText, color, mPositiveListener));
        root.addView(buttons);
        // Full width and only as tall as the content needs, replacing the default window content.
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The fade runs once, as the layout is created.
        if (mAnimationEnable) {
            AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(200);
            root.startAnimation(fadeIn);
        }
    }

    private Button button(CharSequence text, int color, final OnPositiveListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(Color.TRANSPARENT);
        // Passes the outer dialog rather than the button, so a listener can dismiss it or read
        // mContentTv.
        button.setOnClickListener(v -> listener.onClick(PromptDialog.this));
        return button;
    }

    public PromptDialog setDialogType(int type) {
        mDialogType = type;
        return this;
    }

    public PromptDialog setAnimationEnable(boolean enable) {
        mAnimationEnable = enable;
        return this;
    }

    public PromptDialog setTitleText(CharSequence title) {
        mTitle = title;
        return this;
    }

    public PromptDialog setContentText(CharSequence content) {
        mContent = content;
        return this;
    }

    /**
     * The text and the listener are stored together; a null listener removes the button even when
     * a text is given.
     */
    public PromptDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    public PromptDialog setExitListener(CharSequence text, OnPositiveListener listener) {
        mExitText = text;
        mExitListener = listener;
        return this;
    }
}

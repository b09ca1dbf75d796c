/*
 * An EditText with a right-hand compound icon that either clears the text or toggles password
 * visibility. Attributes choose the mode: the password flag loads an icon pair and enables the
 * toggle, otherwise a configurable clear icon is used. Focus and text changes show the icon only
 * while the field is focused and not empty, unless clearEnabled keeps it shown. An ACTION_UP touch
 * inside the icon's horizontal span runs the action for the mode.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import torvoza.mi.tplayer.R;

/**
 * 新 EditText
 * 集成编辑框功能和密码显示功能
 */
public class NewEditText extends AppCompatEditText {
    public Drawable defaultIcon;
    public Drawable toggleIcon;
    public Drawable currentIcon;
    public boolean clearEnabled;
    public boolean passwordHidden = true;
    public boolean passwordToggleEnabled;
    public boolean iconShown;

    public NewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * iconShown tracks whether currentIcon sits in the right compound slot; the other three
     * compound drawables are kept as they are.
     */
    private void setDeleteIconVisible(boolean visible) {
        // visible 是否显示
        if (clearEnabled) {
            // 如果启用了编辑框
            if (!iconShown) {
                iconShown = true;
                Drawable[] drawables = getCompoundDrawables();
                setCompoundDrawables(drawables[0], drawables[1], currentIcon, drawables[3]);
                invalidate();
            }

            return;
        }

        // Nothing to change when the requested state already matches.
        if (visible == iconShown) {
            return;
        }

        iconShown = !iconShown;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? currentIcon : null, drawables[3]);
        invalidate();
    }

    public final void initAttributes(AttributeSet attrs) {
        int defaultRes = 2131623976;
        int showHidden = 0;

        if (attrs != null) {
            // Indices used below: 0 is the clear icon, 1 the password flag, 2 the clearEnabled
            // flag.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.NewEditText);

            //密码显示功能
            if (array.getBoolean(1, false)) {
                defaultRes = 2131624001;
                showHidden = 2131624000;

                //内容显示
                setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                defaultRes = array.getResourceId(0, 2131623976);
            }

            //是否启用编辑框,默认false
            clearEnabled = array.getBoolean(2, false);
            array.recycle();
        }

        // Bounds are set by hand because setCompoundDrawables uses each drawable's bounds as
        // given.
        defaultIcon = getResources().getDrawable(defaultRes);
        defaultIcon.setBounds(0, 0, defaultIcon.getIntrinsicWidth(), defaultIcon.getIntrinsicHeight());

        if (showHidden != 0) {
            passwordToggleEnabled = true;
            toggleIcon = getResources().getDrawable(showHidden);
            toggleIcon.setBounds(0, 0, toggleIcon.getIntrinsicWidth(), toggleIcon.getIntrinsicHeight());
            // The toggle icon comes first because passwordHidden starts true.
            currentIcon = toggleIcon;
        } else {
            passwordToggleEnabled = false;
            currentIcon = defaultIcon;
        }

        // Applies the hidden-password input type, overriding the visible-password type set while
        // reading the attributes.
        if (passwordToggleEnabled) {
            updatePasswordVisibility();
        }

        if (clearEnabled) {
            setDeleteIconVisible(true);
        }
    }

    public final void updatePasswordVisibility() {
        if (passwordToggleEnabled) {
            if (passwordHidden) {
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }

            // Moves the cursor to the end of the text after the input type changes.
            Selection.setSelection(getText(), getText().length());
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setDeleteIconVisible(focused && length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setDeleteIconVisible(hasFocus() && text.length() > 0);
    }

    /**
     * 监听器
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit test on x only: with width 600, paddingRight 20 and an icon 48 wide, a touch from
        // 532 to 580 counts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable icon = currentIcon;
            if (icon != null && iconShown) {
                if (event.getX() <= (getWidth() - getPaddingRight())
                        && event.getX() >= (getWidth() - getPaddingRight() - icon.getBounds().width())) {

                    if (!passwordToggleEnabled) {
                        setText("");
                    } else {
                        // Toggling from hidden to shown swaps currentIcon to defaultIcon;
                        // iconShown is cleared so setDeleteIconVisible(true) installs the new icon
                        // instead of returning early.
                        passwordHidden = !passwordHidden;
                        currentIcon = passwordHidden ? toggleIcon : defaultIcon;
                        iconShown = false;
                        updatePasswordVisibility();
                        setDeleteIconVisible(true);
                    }
                }
            }
        }

        // The event still goes to the superclass, so normal focus and cursor handling continue.
        return super.onTouchEvent(event);
    }
}

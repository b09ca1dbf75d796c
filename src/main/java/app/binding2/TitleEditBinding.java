/*
 * Abstract base for the labelled edit binding. It holds the input EditText, the label TextView and
 * the title bar plus bindable text, maxLength, hint and label values. Subclasses implement the
 * three abstract setters. text can be read through getText, and this class declares no setter for
 * it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleEditBinding extends ViewDataBinding {

    @Bindable
    protected String text;
    @NonNull
    public final android.widget.EditText input;
    /**
     * Defaults to 0 until a subclass assigns it.
     */
    @Bindable
    protected int maxLength;
    @Bindable
    protected String hint;
    @Bindable
    protected String label;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final torvoza.mi.tplayer.view.TitleBarView titleBar;

    public TitleEditBinding(Object bindingComponent, View root, int localFieldCount, android.widget.EditText input, android.widget.TextView labelView, torvoza.mi.tplayer.view.TitleBarView titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.labelView = labelView;
        this.titleBar = titleBar;
    }

    public abstract void setMaxLength(int MaxLength);

    public abstract void setHint(@Nullable java.lang.String Hint);

    public abstract void setLabel(@Nullable java.lang.String Label);

    /**
     * Returns the last stored value, which may be null before any text is set.
     */
    @Nullable
    public java.lang.String getText() {
        return text;
    }

}

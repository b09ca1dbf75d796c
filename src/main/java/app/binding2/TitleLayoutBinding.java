/*
 * Base binding for a page with a title bar. It keeps five found views as final fields and one
 * bindable title string, which subclasses write through setTitle and callers read through
 * getTitle.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.TitleBarView;

/**
 * Base binding for a page headed by a title bar, with an input row below it.
 */
public abstract class TitleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView inputText;
    @NonNull
    public final TextView editText;
    @NonNull
    public final TitleBarView titleLayout;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView titleBar;
    /**
     * Only this class and its subclasses can assign the title; getTitle returns it as it stands,
     * null included.
     */
    @Bindable
    protected String mTitle;

    public TitleLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView inputText, TextView editText, TitleBarView titleLayout, TextView titleTextView, TextView titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.inputText = inputText;
        this.editText = editText;
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
        this.titleBar = titleBar;
    }

    /**
     * Each subclass decides how the title is stored in mTitle and shown in the views; null is
     * accepted.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}

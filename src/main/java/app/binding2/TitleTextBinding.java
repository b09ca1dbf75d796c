/*
 * Abstract binding holding one TextView and a public bindable text string that getText returns
 * unchanged.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textView;
    /**
     * Public, so it can be assigned directly, and such an assignment requests no rebind.
     */
    @Bindable
    public java.lang.String text;

    public TitleTextBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView textView, torvoza.mi.tplayer.view.TitleBarView titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    @Nullable
    public java.lang.String getText() {
        return text;
    }

}

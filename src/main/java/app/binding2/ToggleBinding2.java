/*
 * Abstract binding base for a toggle layout with a text view inside a frame, plus a bindable
 * visible flag. setVisible is left to the subclass, and getVisible returns the stored flag, which
 * is false until set.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView textView;

    // variables
    @Bindable
    protected boolean visible;


    public ToggleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView textView, FrameLayout frameLayout
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.frameLayout = frameLayout;

    }


    /**
     * Implementations store the flag and schedule a rebind that updates the text view's
     * visibility.
     */
    public abstract void setVisible(boolean visible);
    public boolean getVisible() { return visible; }
}

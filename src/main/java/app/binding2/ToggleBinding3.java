/*
 * Abstract data-binding base for a layout with an icon and a container frame. It carries one
 * bindable enabled flag, which a subclass applies through setEnabled.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout containerLayout;
    @Bindable
    protected boolean enabled;

    public ToggleBinding3(Object bindingComponent, View view, int fieldCount,
                          ImageView iconView, FrameLayout frameLayout, FrameLayout containerLayout) {
        super(bindingComponent, view, fieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
    }

    /**
     * Abstract; the field enabled is protected, so only subclasses read or write it.
     */
    public abstract void setEnabled(boolean enabled);
}

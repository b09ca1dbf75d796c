/*
 * Abstract binding for an item with an icon ImageView and a title TextView. It keeps the two views
 * and offers static inflate methods that build the concrete binding from one fixed layout
 * resource.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;

    public ImageItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView iconView, android.widget.TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * Delegates to the four-argument form, using DataBindingUtil's current default component.
     */
    @NonNull
    public static ImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the given layout id and returns the binding registered for it.
        // The cast requires that binding to be an ImageItemBinding, or it throws
        // ClassCastException.
        return (ImageItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493092, parent, attachToParent, bindingComponent);
    }

}

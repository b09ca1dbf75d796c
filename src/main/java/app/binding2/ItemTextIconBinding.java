/*
 * Base binding that exposes a text view and an icon view of one layout. Both inflate overloads
 * build it from R.layout.layout_sex_age through ViewDataBinding.inflateInternal and cast the
 * result. The constructor, called by subclasses, only stores the views it is given.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a small icon followed by a text (sex and age, id, level). It declares no
 * bound variables.
 */
public abstract class ItemTextIconBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView iconView;

    public ItemTextIconBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView nameText, android.widget.ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.iconView = iconView;
    }

    /**
     * Fetches the default component from DataBindingUtil and passes it to the four-argument
     * overload, so both overloads inflate the same way.
     */
    @NonNull
    public static ItemTextIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only when the binding made for layout_sex_age is an ItemTextIconBinding;
        // any other type throws ClassCastException here.
        return (ItemTextIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sex_age, parent, attachToParent, bindingComponent);
    }
}

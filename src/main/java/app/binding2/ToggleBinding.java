/*
 * Base binding for a layout with an image URL and an expanded flag, both bindable and protected,
 * each with a getter. Static inflate helpers: the short overload supplies the default component,
 * and the deprecated overload inflates a fixed layout and casts the result. Subclasses implement
 * the two setters, which write the fields the getters read.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
    @Bindable
    protected String imageUrl;

    @Bindable
    protected boolean expanded;

    public ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ToggleBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root,
                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToggleBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root,
                                        boolean attachToRoot,
                                        @Nullable Object component) {
        return (ToggleBinding) ViewDataBinding
                .inflateInternal(inflater, 2131493075, root, attachToRoot, component);
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setExpanded(boolean expanded);
    /**
     * Returns the last stored value, which is null until setImageUrl is called.
     */
    public String getImageUrl() { return imageUrl; }
    public boolean getExpanded() { return expanded; }
}

package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Text-plus-icon item with no variables.
 */
public abstract class TextImageItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.ImageView icon;

    public TextImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView text
        , android.widget.ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.icon = icon;
    }
    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * params.
     */
    @NonNull
    public static TextImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TextImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fixed layout resource and casts the result. The cast fails if that layout's
        // binding is not this class.
        return (TextImageItemBinding)ViewDataBinding.inflateInternal(inflater, 2131493099, root, attachToRoot, bindingComponent);
    }
}

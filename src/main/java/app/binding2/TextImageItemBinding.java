/*
 * Holds a text view and an icon view for an item layout and offers inflate helpers that build the
 * binding from a layout resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;
    @NonNull
    public final ImageView icon;

    /**
     * Bind item views
     *  @param component The binding component.
     *
     * @param root         The root view of the item.
     * @param localFieldCount    The number of local fields.
     */
    public TextImageItemBinding(Object component, View root, int localFieldCount, TextView text,
          ImageView icon) {
        // Stores the views given by the caller; the superclass receives the root and the local
        // field count.
        super(component, root, localFieldCount);
        this.text = text;
        this.icon = icon;
    }

    @NonNull
    public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Supplies the library's default component so callers need not pass one.
        return inflate(inflater, root,attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its numeric resource id and casts the result, so that layout must
        // produce a TextImageItemBinding or the cast throws ClassCastException.
        return (TextImageItemBinding) inflateInternal(inflater, 2131493100, root,
                attachToRoot, component);
    }
}

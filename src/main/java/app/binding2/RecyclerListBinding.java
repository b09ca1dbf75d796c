/*
 * Base binding for a layout made of a LinearLayout that holds a CompatRecyclerView. It declares no
 * bindable values, only the two final view fields. The static inflate methods create instances
 * from one fixed layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.data.view.CompatRecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CompatRecyclerView listView;

    /**
     * Keeps both views final so callers reach them directly.
     */
    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, CompatRecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listView = listView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns it typed as this
        // binding.
        return ViewDataBinding.inflateInternal(inflater, 2131493087, root, attachToRoot, component);
    }
}

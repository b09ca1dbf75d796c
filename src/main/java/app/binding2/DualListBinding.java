/*
 * Abstract binding for a layout with two recycler lists and an image used as the empty view.
 * Static inflate helpers create the concrete binding through the data-binding library.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.data.view.CompatRecyclerView;

public abstract class DualListBinding extends ViewDataBinding {

    @NonNull
    public final CompatRecyclerView topListView;
    @NonNull
    public final CompatRecyclerView bottomListView;
    @NonNull
    public final ImageView emptyView;

    /**
     * Stores the top list, bottom list and empty image in the order given; no view is bound to
     * data here.
     */
    public DualListBinding(Object bindingComponent, View root, int localFieldCount, CompatRecyclerView topRecylerView, CompatRecyclerView bottomRecylerView, ImageView r) {
        super(bindingComponent, root, localFieldCount);
        this.topListView = topRecylerView;
        this.bottomListView = bottomRecylerView;
        this.emptyView = r;
    }

    /**
     * Delegates to the four-argument inflate with the default binding component, so callers need
     * not supply one.
     */
    @NonNull
    public static DualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout identified by the literal and returns its binding.
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, 2131493103, root, attachToRoot, bindingComponent);
    }
}

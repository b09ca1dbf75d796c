/*
 * Base binding for a list layout made of an EmptyView, a CompatRecyclerView and a
 * MySmartRefreshLayout, with static inflate helpers. The three-argument inflate supplies the
 * default DataBindingComponent and delegates to the four-argument one. That overload inflates a
 * fixed layout through ViewDataBinding.inflateInternal and casts the result.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.data.view.CompatRecyclerView;
import com.common.data.view.MySmartRefreshLayout;

import torvoza.mi.tplayer.view.EmptyView;

public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final CompatRecyclerView recyclerView;

    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    public RefreshListBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount,
                              EmptyView emptyView,
                              CompatRecyclerView recyclerView,
                              MySmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, yet it is still the path the three-argument overload takes; component may be
     * null.
     */
    @Deprecated
    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot,
                                             @Nullable Object component) {
        // The cast holds only if inflating this layout yields a RefreshListBinding; otherwise it
        // throws ClassCastException.
        return (RefreshListBinding) ViewDataBinding
                .inflateInternal(inflater, 2131493096, root, attachToRoot,
                        component);
    }
}

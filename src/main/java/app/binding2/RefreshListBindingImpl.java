/*
 * Binds a layout that has several top-level views, so it takes an array of root views instead of a
 * single root. Three slots are mapped: 0 the refresh layout, 1 the empty view, and 2 the recycler
 * view, located by id. The superclass receives the first root. There are no variables, so
 * executeBindings only clears the dirty state that invalidateAll sets.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.data.view.CompatRecyclerView;
import com.common.data.view.MySmartRefreshLayout;

import torvoza.mi.tplayer.view.EmptyView;

public class RefreshListBindingImpl extends RefreshListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296936, 2);
    }

    /**
     * The constructor's invalidateAll replaces -1 with 1, and executeBindings sets it back to 0.
     */
    public long dirtyFlags = -1L;

    public RefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes,
                sViewsWithIds));
    }

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View[] root,
                                  Object[] bindings) {
        // Only root[0] becomes the binding's root view, while setRootTag below is given the whole
        // array.
        super(bindingComponent, root[0], 0, (EmptyView) bindings[1], (CompatRecyclerView) bindings[2],
                (MySmartRefreshLayout) bindings[0]);
        this.emptyView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b1;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, though nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}

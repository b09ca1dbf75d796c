/*
 * Binds a layout with more than one root view. Two CompatRecyclerView lists and an ImageView,
 * collected across the roots, are passed to DualListBinding. There are no variables or observed
 * fields, so executeBindings only clears the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.data.view.CompatRecyclerView;

public class RecyclerBinding3 extends DualListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static
    {
        sViewIds = null;
    }

    public RecyclerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots are gathered from all roots; with sViewIds null, the other constructor reads
        // them by index.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Any variable id is reported as set, although nothing is stored.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public RecyclerBinding3(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view, while setRootTag receives the full array.
        super(bindingComponent, roots[0], 0, (CompatRecyclerView)bindings[0], (CompatRecyclerView)bindings[1], (ImageView)bindings[2]);
        this.topListView.setTag(null);
        this.bottomListView.setTag(null);
        this.emptyView.setTag(null);
        this.setRootTag(roots);
        // This sets 0x1, so hasPendingBindings is true until the first pass.
        this.invalidateAll();
    }
}

/*
 * Binds a layout whose only view is a refresh layout and which declares no variables. Every pass
 * only clears the dirty flags. invalidateAll sets bit 0x1 and requests a rebind, so a new binding
 * reports pending work until that first empty pass runs.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RefreshLayoutBinding2 extends RefreshBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public RefreshLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, and index 0 becomes the refresh layout passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, this returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public RefreshLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (torvoza.mi.tplayer.view.RefreshViewLayout) bindings[0]
            );
        // Clearing the tag removes the layout's binding marker before the root is tagged with this
        // binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

/*
 * Holds a constraint-layout header with a HeadView and a CompatRecyclerView, and binds no data to
 * them. The views are found through sViewsWithIds by resource id. The dirty flags only record that
 * a first pass is pending until executeBindings clears them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.data.view.CompatRecyclerView;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.HeadView;

public class HeadListBinding extends HeadListBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Resource ids map to binding slots 1 and 2; slot 0 is the root, which is why mapBindings
        // gets three slots.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.head, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public HeadListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HeadListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields because nothing is observed, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (HeadView) bindings[2]
            , (CompatRecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other two views are found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; it keeps hasPendingBindings true until the first
                // executeBindings call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound, only the dirty flags are reset
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

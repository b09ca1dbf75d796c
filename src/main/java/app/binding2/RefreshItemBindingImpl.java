/*
 * Binding for a layout with a text view and a refresh container. The constructor pulls both views
 * from the root by id and passes them to the parent constructor. It then requests one pass, which
 * only clears dirtyFlags because no variables exist.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

// Binding implementation for the refresh item layout; it has no bound variables.
public class RefreshItemBindingImpl extends RefreshItemBinding  {

    // Root layout of the bound view.
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray idMap;
    static {
        includes = null;
        idMap = new android.util.SparseIntArray();
        // Two ids fill slots 1 and 2; slot 0 is the root, so 3 slots are requested.
        idMap.put(2131296936, 1);
        idMap.put(2131296335, 2);
    }
    public long dirtyFlags = -1;

    // Initializes binding state and retrieves view references.
    public RefreshItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, idMap));
    }
    public RefreshItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the text view first, which sits in slot 2, and then the refresh view
        // from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (torvoza.mi.tplayer.view.RefreshViewLayout) bindings[1]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root held a binding tag to clear.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 just marks that a pass is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Checks whether the component still has pending binding work.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout has no variables; every variable id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (count 0), so every notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state reported by hasPendingBindings.
            this.dirtyFlags = 0;
        }
    }
}

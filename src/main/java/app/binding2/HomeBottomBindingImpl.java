/*
 * Binding for a layout whose seven child views are only exposed as fields. The constructor maps
 * them from the root, hands them to the parent constructor and requests one pass. That pass has
 * nothing to write, so it just clears dirtyFlags. With no variables, setVariable, onFieldChange
 * and the single dirty bit only serve the framework's rebind cycle.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

// Binding implementation for the home layout; it has no bound variables.
public class HomeBottomBindingImpl extends HomeBottomBinding  {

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
        // View ids map to slots 1 to 7; slot 0 is the root, which gives the 8 slots requested
        // below.
        idMap.put(2131296642, 1);
        idMap.put(2131297090, 2);
        idMap.put(2131297058, 3);
        idMap.put(2131296790, 4);
        idMap.put(2131296837, 5);
        idMap.put(2131296862, 6);
        idMap.put(2131296515, 7);
    }
    public long dirtyFlags = -1;

    // Initializes binding state and retrieves view references.
    public HomeBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, idMap));
    }
    public HomeBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 7 first,
        // then 1, 4, 5, 6, 3 and 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (torvoza.mi.tplayer.view.HomeBottomView) bindings[4]
            , (torvoza.mi.tplayer.view.HomeBottomView) bindings[5]
            , (torvoza.mi.tplayer.view.HomeBottomView) bindings[6]
            , (torvoza.mi.tplayer.view.HomeBottomView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the children were found by id.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, and it just marks a pending pass.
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
        // No observed fields were registered (count 0), so no change can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false after the pass.
            this.dirtyFlags = 0;
        }
    }
}

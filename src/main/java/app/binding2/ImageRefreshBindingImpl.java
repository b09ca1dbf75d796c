/*
 * Binding for the image-and-refresh layout. The constructor maps five child views from the root by
 * id, passes them up in the parent's parameter order, clears the root tag and requests one pass.
 * With no variables, that pass only resets dirtyFlags, so the class mainly gives typed access to
 * the views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

// Binding implementation for the image refresh layout; it has no bound variables.
public class ImageRefreshBindingImpl extends ImageRefreshBinding  {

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
        // View ids map to slots 1 to 5; slot 0 is the root, so mapBindings is asked for 6 slots.
        idMap.put(2131297254, 1);
        idMap.put(2131297249, 2);
        idMap.put(2131296926, 3);
        idMap.put(2131296513, 4);
        idMap.put(2131296937, 5);
    }
    public long dirtyFlags = -1;

    // Initializes binding state and retrieves view references.
    public ImageRefreshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, idMap));
    }
    public ImageRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: slots 4, 3, 5, 2, then 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (torvoza.mi.tplayer.view.RefreshViewLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carried a binding tag; the children were found by id.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this class's only bit and just marks a pending pass.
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
        // No observed fields exist (count 0), so nothing here can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock lets hasPendingBindings report false afterwards.
            this.dirtyFlags = 0;
        }
    }
}

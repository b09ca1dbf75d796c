/*
 * Concrete binding for a layout with more than one root view, holding a linear layout and a list.
 * The short constructor maps the roots into a two-slot array. The base class gets root[0] as its
 * root, slot 1 as the layout and slot 0 as the list. No variables are declared, so dirtyFlags only
 * records whether the first executeBindings pass has run.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.data.view.CompatRecyclerView;

public class RecyclerListBinding2 extends RecyclerListBinding {

    @Nullable
    public static final SparseIntArray viewIds = null;
    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Starts at -1, becomes 1 in invalidateAll, and is cleared to 0 by executeBindings.
     */
    public long dirtyFlags = -1;

    public RecyclerListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    public RecyclerListBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0, (LinearLayout) bindings[1], (CompatRecyclerView) bindings[0]);
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        // setRootTag receives the whole root array and tags each root, while the base constructor
        // was given only root[0].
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
            // Setting 1 and requesting a rebind schedules a single executeBindings pass, which
            // resets the flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean hasChanged = true;
        return hasChanged;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}

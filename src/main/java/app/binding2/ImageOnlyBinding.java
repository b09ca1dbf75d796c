/*
 * Binding for a layout made of a single PPImageView, which is passed to PhotoItemBinding2 as its
 * image view. It keeps a dirty-flag word but has no variables and no expressions. A rebind
 * therefore only clears the flags and writes nothing to the view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.PPImageView;

public class ImageOnlyBinding extends PhotoItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    public long dirtyFlags = -1L;

    public ImageOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is both the root and iconView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    public ImageOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PPImageView) bindings[0]
        );
        this.iconView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
            // runs.
            dirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, yet the value is not stored anywhere.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Nothing depends on the flags here, so clearing them under the lock is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

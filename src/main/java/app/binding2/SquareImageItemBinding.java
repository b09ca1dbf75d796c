/*
 * Concrete binding for an item with a FrameLayout root and one SquareImageView passed to
 * SquareImageBinding. It binds no variables, so its only state is a one-bit pending flag that
 * executeBindings clears.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.SquareImageView;

public class SquareImageItemBinding extends SquareImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is found by this id and placed in slot 1; slot 0 is the tagged root.
        sViewsWithIds.put(2131296691, 1);
    }
    @NonNull
    public final FrameLayout rootLayout;

    // Bit flags of pending changes; -1 forces a full first bind
    public long dirtyFlags = -1;

    public SquareImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: the root and the image view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public SquareImageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (SquareImageView) bindings[1] /*imageView*/);
        rootLayout = (FrameLayout) bindings[0];
        // Only the root came from a binding tag, so only its tag is cleared before setRootTag
        // stores this binding on it.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single bit 0x1 and schedules a pass; hasPendingBindings returns true until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}

/*
 * Binds a KeyValueBean to a key text view and a value text view inside a ConstraintLayout.
 * setKeyValue, directly or through setVariable, stores the bean, marks it dirty and schedules a
 * rebind. executeBindings later snapshots the dirty bits and writes the bean's key and value into
 * the two views. Bit 0x1 marks a new bean and bit 0x2 marks a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.data.bean.KeyValueBean;

public class KeyValueItemBinding extends KeyValueBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    // Bit flags of pending changes; -1 forces a full first bind
    public long dirtyFlags = -1;

    public KeyValueItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // sViewsWithIds is null, so each of the three slots is found through its binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public KeyValueItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1] /*keyView*/, (TextView) bindings[2] /*valueView*/);
        keyView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        valueView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; executeBindings treats it like a bean change and
            // rewrites both texts.
            dirtyFlags = 0x2L;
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
            // Only id 2 is accepted, and the value is cast to KeyValueBean, so an object of
            // another type throws ClassCastException; every other id returns false.
            if (2 == variableId) {
                setKeyValue((KeyValueBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setKeyValue(@Nullable KeyValueBean keyValue) {
        this.keyValue = keyValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property callbacks with the same id that setVariable routes here, then
        // schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock keeps any bit that a setter on another
            // thread sets after this point for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.common.data.bean.KeyValueBean keyValue = this.keyValue;
        java.lang.String keyValueValue = null;
        java.lang.String keyValueKey = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves both strings null, so both views are cleared. Example:
                // construction sets 0x2 and setKeyValue adds 0x1, so the snapshot is 0x3, the mask
                // matches, and both key and value are written.
                if (keyValue != null) {
                    keyValueValue = keyValue.value;
                    keyValueKey = keyValue.key;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.keyView, keyValueKey);
                TextViewBindingAdapter.setText(this.valueView, keyValueValue);
        }
    }
}

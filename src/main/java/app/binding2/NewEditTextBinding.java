/*
 * Two-way binds a string to a NewEditText. setText stores the value in mInputText, raises bit 0x1
 * and requests a rebind, and executeBindings then pushes the value into the edit text. In the
 * other direction, the listener registered on the first pass reads the edit text's current text
 * and feeds it back through setText, so mInputText follows the user's typing.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewEditTextBinding extends EditTextBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps one view id to slot 2, the TextView passed to the base, which has no binding tag.
        sViewsWithIds.put(2131297016, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the edit text changes. It copies the text back through setText, which marks
        // bit 0x1 and queues a rebind; on that rebind the setText adapter finds the text unchanged
        // and leaves the view alone, so typing does not loop.
        @Override
        public void onChange() {
            // Inverse of inputText
            java.lang.String inputTextId = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            NewEditTextBinding binding = NewEditTextBinding.this;
            java.lang.String inputText = binding.mInputText;
            if (binding != null) {
                binding.setText(inputTextId);
            }
        }
    };

    public NewEditTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the NewEditText and 2 the TextView taken from the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NewEditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (torvoza.mi.tplayer.view.NewEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and it is the only bit that attaches the text
                // watcher.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 8 is the only variable; a value that is not a String throws ClassCastException in the
        // cast.
        if (8 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable java.lang.String Text) {
        this.mInputText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputText = this.mInputText;
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on a text change or an invalidate, which the 0x3 mask covers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, inputText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only when the invalidate bit is set, so an ordinary setText does not
            // register the listener again; the adapter swaps out any watcher it added earlier.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}

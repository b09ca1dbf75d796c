/*
 * Binds a single string to one TextView. setText, or setVariable with id 50, stores the text and
 * marks bit 0x1, and invalidateAll marks 0x2. executeBindings writes the stored text whenever
 * either bit is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextItemBinding extends SimpleTextBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    @NonNull
    public final TextView mTextView;

    public long mDirtyFlags = -1L;

    static
    {
        sViewIds = null;
    }


    public TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the TextView itself, read back as bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
    }

    @Override
    public void setText(@Nullable String text) {
        // Null is accepted and written to the view like any other value on the next pass.
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only id 50 is handled; a non-String value fails the cast.
        if (50 == variableId)
            this.setText((String)value);
        else
            variableSet = false;

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        java.lang.String des = this.text;
        // Mask 3 covers both the setter bit and the refresh bit, so a refresh rewrites the current
        // text even if it never changed.
        long bit = dirtyFlags & 3L;
        if (bit != 0L) {
            TextViewBindingAdapter.setText(mTextView, des);
        }
    }

    public TextItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.mTextView = (TextView) bindings[0];
        this.mTextView.setTag(null);
        this.setRootTag(view);
        // The first pass writes the stored text, which is null if setText was never called.
        this.invalidateAll();
    }
}

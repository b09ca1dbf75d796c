/*
 * Binds one string, the empty text, onto a footer text view in a layout whose other views come
 * from RecyclerBinding2. Callers set the text through setVariable or setEmptyText, which marks bit
 * 0x1 dirty and asks for a rebind. executeBindings later takes and clears the flags under the
 * object lock. It writes the text when bit 0x1 or the invalidate bit 0x2 is set.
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

import com.common.data.view.CompatRecyclerView;

public class CommentItemBinding2 extends RecyclerBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // mapBindings uses this map to place views found by id into fixed slots of the bindings
        // array; slots 0 and 1 are filled from the layout's binding tags instead.
        viewIdMap.put(2131296335, 2);
        viewIdMap.put(2131296937, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public CommentItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public CommentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (CompatRecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags the binding pass used to find these views leaves each view's tag free
        // for other code.
        this.rootLayout.setTag(null);
        this.footerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means everything is stale; executeBindings tests the mask 0x3, so this bit
            // alone is enough to rewrite the footer text.
            dirtyFlags = 2;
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
        boolean variableSet = true;
        // Only the variable id that setEmptyText also announces is accepted; any other id returns
        // false so the caller knows it was not handled.
        if (54 == variableId) {
            setEmptyText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmptyText(@Nullable String Binding2) {
        this.emptyText = Binding2;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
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
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setter running during the pass sets new
        // bits that trigger a later pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String Binding2 = this.emptyText;
        // Example: after construction the flags are 2, and 2 & 3 = 2, so the footer is written
        // even if emptyText is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, Binding2);
        }
    }

}

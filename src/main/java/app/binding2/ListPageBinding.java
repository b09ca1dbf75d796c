/*
 * Concrete binding for a page layout whose title, help, subtitle, list, empty, load-more and
 * loading views are all handed to RecyclerBinding. No variables are bound, so executeBindings only
 * clears the pending flag set at construction. All seven views are located by id when the
 * constructor maps the inflated tree.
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

import com.common.data.view.CompatRecyclerView;
import com.hyphenate.easeui.R;

public class ListPageBinding extends RecyclerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each of the seven child views is looked up by id. The value is that view's slot in the
        // bindings array, with slot 0 kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(2131296478, 2);
        sViewsWithIds.put(2131297237, 3);
        sViewsWithIds.put(2131297121, 4);
        sViewsWithIds.put(2131296937, 5);
        sViewsWithIds.put(2131297122, 6);
        sViewsWithIds.put(2131297123, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    // Bit flags of pending changes; -1 forces a full first bind
    public long dirtyFlags = -1;

    public ListPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public ListPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot numbers follow sViewsWithIds, not the parameter order; for example, the list view
        // is slot 5 although it is the second view argument.
        super(bindingComponent, view, 0, (TextView) bindings[2] /*helpView*/, (CompatRecyclerView) bindings[5] /*listView*/, (TextView) bindings[4] /*emptyView*/, (TextView) bindings[6] /*loadMoreView*/, (TextView) bindings[7] /*loadingView*/, (TextView) bindings[1] /*titleView*/, (TextView) bindings[3] /*subtitleView*/);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag, and hasPendingBindings stays true until the next
            // executeBindings resets it.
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

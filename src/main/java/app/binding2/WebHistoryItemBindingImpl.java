/*
 * Shows a web history entry's title in a text view inside a row that also holds an image view.
 * setWebHistory, or setVariable with id 2, stores the entry, sets flag 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock. If the entry changed or
 * everything was invalidated, it copies the entry's title into the text view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WebHistoryItemBindingImpl extends WebHistoryItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only slot 2 is found by id. Slot 1, the title text, is the one view this class writes
        // to.
        viewsWithIds.put(R.id.loadingLayout, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WebHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the title text and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public WebHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (torvoza.mi.tplayer.view.PPImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title's tag is cleared like the root's, and setRootTag then tags the root with this
        // binding.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh. setWebHistory adds 0x1, and executeBindings tests
                // both bits together with 0x3.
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
        // Id 2 is the history entry. Any other id returns false.
        if (2 == variableId) {
            setWebHistory((com.common.data.bean.WebHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebHistory(@Nullable com.common.data.bean.WebHistoryBean WebHistory) {
        // The field is written before the flag is set, so the rebind it schedules reads the new
        // entry.
        this.mWebHistory = WebHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset in one locked step. A set during the pass raises a
            // new flag and triggers another rebind.
            mDirtyFlags = 0;
        }
        com.common.data.bean.WebHistoryBean webHistory = this.mWebHistory;
        java.lang.String webHistoryTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null entry leaves the title null, and that null is still written below, so a
            // previous title is not kept.
            if(webHistory != null) {
                // read webHistory.title
                webHistoryTitle = webHistory.title;
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, an entry whose title is "Home" makes the text view show Home on the
            // next rebind.
            TextViewBindingAdapter.setText(this.title, webHistoryTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webHistory
        flag 1 (0x2L): null
      flag mapping end*/
}

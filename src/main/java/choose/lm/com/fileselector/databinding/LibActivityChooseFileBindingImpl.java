/*
 * Concrete binding for the choose-file layout. The public constructor has mapBindings walk the
 * view tree once and fill a six-slot array, with the root in slot 0 and each id'd view in the slot
 * given by sViewsWithIds. The private constructor then casts those slots into the parent's fields.
 * The layout has no variables or expressions, so rebinding only touches mDirtyFlags: invalidateAll
 * sets it, requestRebind schedules executeBindings, which resets it, and hasPendingBindings checks
 * whether it is non-zero.
 */
package choose.lm.com.fileselector.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import choose.lm.com.fileselector.R;

public class LibActivityChooseFileBindingImpl extends LibActivityChooseFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indexes cast in the private constructor; for example,
        // R.id.tv_send maps to slot 5, which becomes tvSend.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctb_title, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.vp_choose_file, 3);
        sViewsWithIds.put(R.id.id_choose_size, 4);
        sViewsWithIds.put(R.id.tv_send, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LibActivityChooseFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are the root plus the five id'd views; a null sIncludes means no included
        // layouts are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LibActivityChooseFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (choose.lm.com.fileselector.widget.CustomTitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups on that view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus non-zero is ever tested, so a single bit is enough.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing inside one lock keeps an invalidateAll from another thread from
            // being lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

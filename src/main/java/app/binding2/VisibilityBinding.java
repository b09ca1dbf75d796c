/*
 * Shows or hides a container according to one boolean: setEnabled stores the flag and sets bit
 * 0x1, invalidateAll sets 0x2, and executeBindings makes containerLayout VISIBLE when enabled and
 * GONE otherwise. Nothing is observed, so onFieldChange returns false.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zxt.dlna.R;

public class VisibilityBinding extends ToggleBinding3  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;


    // views
    @NonNull
    public final LinearLayout root;

    static {
        sIncludes = null;

        // The ids come from two resource classes; slots 2 and 3 are id-only, slot 1 is a tagged
        // view and slot 0 the root, giving the count 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.iconView, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public VisibilityBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public VisibilityBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Local field count 0 because no observable is registered; the casts follow the superclass
        // constructor's order, not slot order.
        super(component, root, 0, (ImageView) bindings[1], (FrameLayout) bindings[3], (FrameLayout) bindings[2]);
        containerLayout.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 0x1 marks the flag; property id 19 is the same id setVariable routes to this
            // setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the full-refresh bit replaces the initial -1 from the field initializer.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        int androidxDatabindingViewDataBindingSafeUnboxEnabledViewVISIBLEViewGONE = 0;

        // Either bit rebinds. Example: setEnabled(false) leaves 0x1, 0x1 & 0x3 is 1, and the
        // container becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read enabled ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxEnabledViewVISIBLEViewGONE = ((enabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 19 is known; other ids return false and nothing is stored.
        if (19 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Binds the visible flag of the toggle layout to the visibility of textView. setVisible stores the
 * flag, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock and, on a flag change or a full rebind, shows the text or makes it INVISIBLE.
 * setVariable routes id 26 to setVisible.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ToggleBindingImpl2 extends ToggleBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The frame found by id takes slot 2; slot 0 is the root and slot 1 the tagged text view.
        sViewsWithIds.put(R.id.toggle_view, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags: 0x1 visible, 0x2 full rebind
    public long dirtyFlags = -1L;

    public ToggleBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ToggleBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The first pass runs with visible false, so the text starts INVISIBLE until
        // setVisible(true) is called.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside mask 0x3, so a full rebind always reapplies the visibility.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVisible(boolean VisibleView) {
        this.visible = VisibleView;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 26 is the property id that setVariable maps back to this setter.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visibleView = this.visible;
        int textVisibility = 0;
        // Mask 0x3 means a visible change (0x1) or a full rebind (0x2).
        long visibleFlags = dirtyFlags & 0x3L;
        if (visibleFlags != 0) {
            if (visibleFlags != 0) {
                dirtyFlags |= visibleView ? 0x8L : 0x4L;
            }
            // the text keeps its space while hidden
            if (!visibleView) {
                textVisibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: visible true leaves textVisibility at 0, which is View.VISIBLE; false gives
            // View.INVISIBLE.
            this.textView.setVisibility(textVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            // Unboxing throws if the value is null or not a Boolean.
            setVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

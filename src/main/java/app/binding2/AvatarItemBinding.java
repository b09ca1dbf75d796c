/*
 * Binds a three-view avatar row layout that declares no data variables. The inflating constructor
 * asks mapBindings for four views, with viewIdMap placing the head, count and name views at
 * indices 1 to 3 and the root layout at index 0. The array constructor then hands those views to
 * the superclass. Binding state is a single flag word: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it without applying anything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.CircleImageView;

public class AvatarItemBinding extends CircleAvatarBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.headView, 1);
        viewIdMap.put(R.id.countView, 2);
        viewIdMap.put(R.id.nameView, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Nonzero means a rebind is owed; invalidateAll sets it to 1 and executeBindings resets it to
     * 0.
     */
    public long pendingFlags = -1L;

    public AvatarItemBinding(@Nullable DataBindingComponent bindingComponentRef, @NonNull View rootView) {
        this(bindingComponentRef, rootView, mapBindings(bindingComponentRef, rootView, 4, includedLayouts, viewIdMap));
    }

    public AvatarItemBinding(DataBindingComponent root, View rootView, Object[] bindings) {
        // A local field count of zero means no observable objects are tracked, which is why
        // onFieldChange can return false.
        super(root, rootView, 0, ((TextView) bindings[3]), ((ImageView) bindings[2]), ((CircleImageView) bindings[1]));
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        // The root layout's own tag is dropped before setRootTag attaches this binding to
        // rootView.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    // This layout has no bound variables, so there is nothing to apply.
    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Accepts any variable id and stores nothing, since the layout has no variables to set.
        return true;
    }
}

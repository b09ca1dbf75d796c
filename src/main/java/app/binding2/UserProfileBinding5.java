/*
 * Concrete binding for a toolbar layout with back, more and title views and three mode views. The
 * short constructor maps the root into a seven-slot array using the id table. The long constructor
 * hands slots 1 through 6 to the base class and keeps slot 0 as the root layout. No variables are
 * declared, so executeBindings only clears dirtyFlags, and hasPendingBindings turns false after
 * the first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.R;

public class UserProfileBinding5 extends ToolbarIconsBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // The table fills slots 1 to 6; slot 0 is not listed in it.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.back_view, 1);
        viewIds.put(R.id.more_view, 2);
        viewIds.put(R.id.title_view, 3);
        viewIds.put(R.id.source_mode, 4);
        viewIds.put(R.id.mesage_mode, 5);
        viewIds.put(R.id.mask_mode, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, is set to 1 by invalidateAll in the constructor, and drops to 0 once
     * executeBindings runs.
     */
    public long dirtyFlags = -1;

    public UserProfileBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    public UserProfileBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base-class arguments follow slot order 1, 2, 4, 5, 6, 3, so the title_view in slot 3 is
        // passed last.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Setting 1 and requesting a rebind schedules one executeBindings pass, which clears
            // the flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean hasChanged = true;
        return hasChanged;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}

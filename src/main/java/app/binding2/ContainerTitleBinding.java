/*
 * Concrete binding for a layout with a title bar over a container. The short constructor maps the
 * root's views into a three-slot array. The long constructor then takes slot 1 as the title bar,
 * slot 2 as a frame layout and slot 0 as the container, and marks the binding dirty. No variables
 * are declared, so the dirty flag only tracks whether the first executeBindings pass has run.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zxt.dlna.R;

import torvoza.mi.tplayer.view.TitleBarView;

public class ContainerTitleBinding extends TitleBarBinding2 {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Each view id is mapped to its slot in the bindings array; slot 0 is not listed in this
        // table.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_bar_view, 1);
        viewIds.put(R.id.container, 2);
    }

    @NonNull
    public final LinearLayout containerView;
    /**
     * Starts at -1 (all bits set) and is reset to 1 by invalidateAll in the constructor.
     * executeBindings clears it to 0, after which hasPendingBindings reports false.
     */
    public long dirtyFlags = -1;

    public ContainerTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public ContainerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2], (TitleBarView) bindings[1]);
        this.containerView = (LinearLayout) bindings[0];
        // The tag is cleared once the view has been picked out of the bindings array.
        this.containerView.setTag(null);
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
            // the flag again.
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

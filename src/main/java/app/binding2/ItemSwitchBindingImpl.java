/*
 * Binds a selectable row whose icon shows one of two drawables according to the selected flag. Of
 * eight slots, the root (0) and the icon (1) have their tags cleared in the constructor. Slots 2
 * to 7 are located by id through sViewsWithIds and passed to the SelectableBinding constructor.
 * setSelected stores the flag, sets a dirty bit and requests a rebind. executeBindings clears the
 * bits and sets the icon drawable when a selection change or a full rebind is pending.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import torvoza.mi.tplayer.view.TitleBarView;

public class ItemSwitchBindingImpl extends SelectableBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297141, 2);
        sViewsWithIds.put(2131296980, 3);
        sViewsWithIds.put(2131296616, 4);
        sViewsWithIds.put(2131297217, 5);
        sViewsWithIds.put(2131296277, 6);
        sViewsWithIds.put(2131296781, 7);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout4;

    /**
     * Bits: 1 selection changed, 2 full rebind. The constructor's invalidateAll replaces the -1
     * start value with 2.
     */
    public long dirtyFlags = -1L;

    public ItemSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes,
                sViewsWithIds));
    }

    public ItemSwitchBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The argument order follows the slot indexes given in sViewsWithIds. The icon comes from
        // slot 1.
        super(bindingComponent, root, 0, (TextView) bindings[6], (ImageView) bindings[1],
                (ConstraintLayout) bindings[4], (TextView) bindings[7], (TextView) bindings[3],
                (TitleBarView) bindings[2], (TextView) bindings[5]);
        this.iconView.setTag(null);
        this.rootLayout4 = (LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 21 is the same id setSelected passes to notifyPropertyChanged.
        if (21 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        // mSelected is inherited from SelectableBinding, since it is not declared here.
        this.mSelected = Selected;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        Drawable drawable = null;

        // Mask 3 covers both bits. For example, setSelected(true) leaves flags at 1, 1 & 3 is
        // non-zero, and the drawable for the selected state is fetched.
        if ((flags & 3L) != 0) {
            if ((flags & 3L) != 0) {
                flags |= selected ? 8L : 4L;
            }
            // Checked or unchecked icon depending on the selection state
            drawable = selected ? AppCompatResources
                    .getDrawable(this.iconView.getContext(), 2131231271) : AppCompatResources
                    .getDrawable(this.iconView.getContext(), 2131231270);
        }
        // When neither bit is set, drawable stays null and this call is skipped, so a pass with no
        // changes never clears the icon.
        if ((flags & 3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
        }
    }

}

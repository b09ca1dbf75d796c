/*
 * Binds a title string and a checked flag to a cover view. The title is given to
 * PPImageView.loadImageOptions as the image source for playerImage, and checked shows or hides
 * imageView. Setters store the value, set their dirty bit under the lock, report their id and
 * request a rebind. executeBindings clears the bits and touches only the views whose inputs
 * changed. invalidateAll sets 0x4, which both masks include, so the first pass loads the image and
 * sets the visibility.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.DisplayUtils;
import torvoza.mi.tplayer.view.PPImageView;

public class PlayerCoverBinding extends PlayerImageBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty
    public long dirtyFlags = -1;

    public PlayerCoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public PlayerCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // From a three-slot array, slot 1 is the player image for the base class, slot 0 the root
        // layout and slot 2 the check image.
        super(bindingComponent, root, 0, (PPImageView) bindings[1]);
        this.playerImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 38 and 42 match the ids reported by setTitle and setChecked. The boolean cast
        // unboxes, so a null value for checked throws.
        boolean hasChanged = true;
        if (38 == variableId) {
            setTitle((String) value);
        } else if (42 == variableId) {
            setChecked((boolean) value);
        } else {
            hasChanged = false;
        }
        return hasChanged;
    }

    @Override
    public void setTitle(@Nullable String checked) {
        this.title = checked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copy-and-clear under the lock, so setters called during this pass schedule another
        // rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // ReadChecked
        boolean checked = this.checked;
        // ReadTitle
        String title = this.title;

        // CheckedVisible
        int checkedVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: checked false gives 8 (View.GONE) for imageView; true gives 0
            // (View.VISIBLE).
            if (!checked) {
                checkedVisibility = 8;
            } else {
                checkedVisibility = 0;
            }
        }

        // The mask 0x5 covers the title or a full refresh, so setChecked alone (flags 0x2) does
        // not reload the image. The last argument here is fixed at 0.
        if ((0x5L & dirtyFlags) != 0) {
            PPImageView.loadImageOptions(this.playerImage, title, false, DisplayUtils.getDimensionPixels(2131165335), 0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setVisibility(checkedVisibility);
        }
    }
}

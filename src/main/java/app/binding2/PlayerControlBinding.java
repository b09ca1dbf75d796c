/*
 * Binds three inputs to a player item view. selected shows or hides the avatar, visible sets the
 * icon's visibility and picks the value passed with the image, and imageUrl is loaded into
 * playerImage. Each setter stores its value, sets its own dirty bit under the lock, reports its
 * variable id and requests a rebind. executeBindings reads the bits once and updates only the
 * views whose inputs changed. invalidateAll sets 0x10, which every mask in executeBindings
 * includes, so the first pass updates every view.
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

public class PlayerControlBinding extends PlayerImageItemBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty
    public long dirtyFlags = -1;

    public PlayerControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public PlayerControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // From a four-slot array, slot 1 is the player image and slot 3 the icon for the base
        // class; slot 2 is the avatar and slot 0 the root layout.
        super(bindingComponent, root, 0, (PPImageView) bindings[1], (ImageView) bindings[3]);
        this.playerImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setIndex(int index) {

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
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ids 28, 14, 46 and 9 match the ids the setters report. The casts unbox, so a null value for
     * selected, visible or index throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean hasChanged = true;
        if (28 == variableId) {
            setSelected((boolean) value);
        } else if (14 == variableId) {
            setImageUrl((String) value);
        } else if (46 == variableId) {
            setVisible((boolean) value);
        } else if (9 == variableId) {
            setIndex((int) value);
        } else {
            hasChanged = false;
        }
        return hasChanged;
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copy-and-clear under the lock: setters called during this pass set fresh bits and
        // trigger another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // ReadSelected
        boolean selected = this.selected;
        // ReadImageUrl
        String imageUrl = this.imageUrl;
        // ReadVisible
        boolean visible = this.visible;

        // Visible: inverse
        boolean visibleReverse = !visible;
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        // SelectedVisible
        int avatarVisibility = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: selected false gives 8 (View.GONE), which hides the avatar and frees its
            // space; true gives 0 (View.VISIBLE).
            if (!selected) {
                avatarVisibility = 8;
            } else {
                avatarVisibility = 0;
            }
        }

        // IconVisible
        int iconVisibility = 0;
        if ((dirtyFlags & 0x14L) != 0) {
            // A hidden icon uses 4 (View.INVISIBLE), which keeps its space in the layout, unlike
            // the avatar's GONE.
            if (!visible) {
                iconVisibility = 4;
            } else {
                iconVisibility = 0;
            }
        }

        // InverseImageDefault
        int defaultImage = 0;
        // Runs when imageUrl, visible or the full bit changed. The value chosen here depends on
        // visible and must be re-passed with any new URL, so visible is part of this mask.
        if ((dirtyFlags & 0x16L) != 0) {
            if (visibleReverse) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            if (visibleReverse) {
                defaultImage = 2131624028;
            } else {
                defaultImage = 2131623974;
            }
        }

        // Example: setVisible(false) alone gives flags 0x4. Because 0x16 & 0x4 is nonzero, the
        // image reloads with the current URL and the value for visibleReverse true. 0x14 & 0x4
        // also updates the icon, while 0x11 & 0x4 is zero, so the avatar is left as is.
        if ((0x16L & dirtyFlags) != 0) {
            PPImageView.loadImageOptions(this.playerImage, imageUrl, false, DisplayUtils.getDimensionPixels(2131165335), defaultImage);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.avatarView.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
    }
}

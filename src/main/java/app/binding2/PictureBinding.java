/*
 * Shows one of two framed image pairs, each a plain image and a blurred overlay loaded from the
 * same title string, and switches their visibility from the selected and enabled flags. Setters
 * record bit 0x1 for selected, 0x2 for title and 0x4 for enabled, then request a rebind; 0x8 means
 * full invalidation. executeBindings copies and clears the bits and updates each group of views
 * only when its mask (0x9, 0xc or 0xa) matches. The higher bits it sets on its local copy only
 * record which branch was taken.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.PPImageView;

public class PictureBinding extends CheckableBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout primaryFrame;
    @NonNull
    public final PPImageView primaryImage;
    @NonNull
    public final PPImageView primaryOverlay;
    @NonNull
    public final FrameLayout secondaryFrame;
    @NonNull
    public final PPImageView secondaryImage;
    @NonNull
    public final PPImageView secondaryOverlay;

    public PictureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All seven views are located by binding tag because sViewsWithIds is null; slot 0 is the
        // root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable local fields, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.primaryFrame = (FrameLayout) bindings[1];
        this.primaryFrame.setTag(null);
        this.primaryImage = (PPImageView) bindings[2];
        this.primaryImage.setTag(null);
        this.primaryOverlay = (PPImageView) bindings[3];
        this.primaryOverlay.setTag(null);
        this.secondaryFrame = (FrameLayout) bindings[4];
        this.secondaryFrame.setTag(null);
        this.secondaryImage = (PPImageView) bindings[5];
        this.secondaryImage.setTag(null);
        this.secondaryOverlay = (PPImageView) bindings[6];
        this.secondaryOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in all three masks 0x9, 0xc and 0xa, so the first pass sets every
                // visibility and loads all four images.
                mDirtyFlags = 0x8L;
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
        // Ids other than 25, 13 and 18 return false; a null for the boolean ids throws
        // NullPointerException on unboxing.
        if (25 == variableId) {
            setSelected((boolean) variable);
        }
        else if (13 == variableId) {
            setTitle((String) variable);
        }
        else if (18 == variableId) {
            setEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xa, so a new title reloads the four images without touching
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xc, so changing enabled swaps image and overlay visibility
            // and loads nothing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x1 only matches mask 0x9, so a selection change only toggles the two frames.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter called during this pass queue another pass
            // instead of being dropped.
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        String title = this.title;
        boolean enabled = this.enabled;
        int primaryFrameVisibility;
        int secondaryFrameVisibility;
        int imageVisibility;
        int overlayVisibility;

        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }


                    // Exactly one frame is visible: selected true gives primary VISIBLE and
                    // secondary GONE, and false gives the reverse.
                    secondaryFrameVisibility = (selected) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    primaryFrameVisibility = (selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        else {
            // These zeros are never applied, because the frame setVisibility calls below use the
            // same 0x9 test.
            primaryFrameVisibility = 0;
            secondaryFrameVisibility = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                    // In each frame, enabled shows the blurred overlay and hides the plain image;
                    // disabled shows the image and hides the overlay.
                    imageVisibility = (enabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    overlayVisibility = (enabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        else {
            overlayVisibility = 0;
            imageVisibility = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.primaryFrame.setVisibility(primaryFrameVisibility);
            this.secondaryFrame.setVisibility(secondaryFrameVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both frames get the same image and overlay visibility, so switching frames keeps the
            // same enabled look.
            this.primaryImage.setVisibility(imageVisibility);
            this.primaryOverlay.setVisibility(overlayVisibility);
            this.secondaryImage.setVisibility(imageVisibility);
            this.secondaryOverlay.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The title string is the source for every load, plain and blurred alike, so both
            // frames show the same picture.
            PPImageView.loadImageOptions(this.primaryImage, title, false, 0, 0);
            PPImageView.loadBlurImage(this.primaryOverlay, title, 0);
            PPImageView.loadImageOptions(this.secondaryImage, title, false, 0, 0);
            PPImageView.loadBlurImage(this.secondaryOverlay, title, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows one of two PPImageViews according to the expanded flag and loads the same URL into both,
 * through loadBlurImage and loadImageOptions. Each setter stores its value, ORs its own dirty bit
 * and requests a rebind. executeBindings takes and clears the bits under the lock, then applies
 * visibility when the flag or a full rebind is pending and loads images when the URL or a full
 * rebind is pending. Three slots are mapped: 0 the FrameLayout root, 1 the collapsed view and 2
 * the expanded view.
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

public class ToggleBindingImpl extends ToggleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final PPImageView collapsedImageView;
    @NonNull
    public final PPImageView expandedImageView;

    /**
     * Bits: 0b1 URL, 0b10 expanded, 0b100 full rebind. The constructor's invalidateAll replaces
     * the -1 start value.
     */
    public long dirtyFlags = -1L;

    public ToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes,
                sViewsWithIds));
    }

    public ToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collapsedImageView = (PPImageView) bindings[1];
        this.collapsedImageView.setTag(null);
        this.expandedImageView = (PPImageView) bindings[2];
        this.expandedImageView.setTag(null);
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
            dirtyFlags = 0b100;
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
        // Ids 13 and 18 match those the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (13 == variableId) {
            setImageUrl((String) variable);
        } else if (18 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            dirtyFlags |= 0b10;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        boolean expanded = this.expanded;
        int expandedVisibility = 0;
        int collapsedVisibility = 0;

        // Mask 0b110 covers the expanded and full-rebind bits. For example, setExpanded(true)
        // leaves flags at 0b10, which passes here but fails 0b101 below, so the images are not
        // reloaded.
        if ((flags & 0b110) != 0) {
            if ((flags & 0b110) != 0) {
                flags |= expanded ? 0b10000 : 0b1000;
                flags |= expanded ? 0b1000000 : 0b100000;
            }
            // Exactly one of the two image views is shown
            collapsedVisibility = expanded ? View.VISIBLE : View.GONE;
            // With expanded true, collapsedImageView becomes VISIBLE and expandedImageView GONE;
            // with false, the reverse.
            expandedVisibility = expanded ? View.GONE : View.VISIBLE;
        }
        // The zero defaults are never applied, because this block runs under the same condition
        // that computed both values.
        if ((flags & 0b110) != 0) {
            this.collapsedImageView.setVisibility(collapsedVisibility);
            this.expandedImageView.setVisibility(expandedVisibility);
        }
        // 0b101 covers the URL and full-rebind bits. For example, setImageUrl alone gives 0b1,
        // which reloads both images and leaves visibility untouched.
        if ((flags & 0b101) != 0) {
            // Both views get the URL even while one is hidden, so a later toggle of expanded only
            // switches visibility.
            PPImageView.loadBlurImage(this.collapsedImageView, imageUrl, 0);
            PPImageView.loadImageOptions(this.expandedImageView, imageUrl, false, 0, 0);
        }
    }

}

/*
 * Loads an image URL into the layout's PPImageView. setImageUrl stores the URL, sets a dirty bit
 * and requests a rebind. executeBindings takes and clears the bits under the lock and reloads the
 * image when the URL bit or the full-rebind bit is set. Two slots are mapped from the root: slot 0
 * is the ConstraintLayout root and slot 1 the image view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.PPImageView;

public class ImageBindingImpl extends ImageBinding {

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
    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0b1 URL changed, 0b10 full rebind set by invalidateAll; the constructor's call
     * replaces the -1 start value.
     */
    public long dirtyFlags = -1L;

    public ImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes,
                sViewsWithIds));
    }

    public ImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PPImageView) bindings[1]);
        this.imageView.setTag(null);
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
            dirtyFlags = 0b10;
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
        // Id 15 matches the id setImageUrl passes to notifyPropertyChanged. Any other id is
        // rejected with false.
        if (15 == variableId) {
            setImageUrl((String) variable);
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
        notifyPropertyChanged(15);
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

        // 0b11 covers both bits. For example, right after construction flags is 0b10, so the load
        // runs once even while imageUrl is still null.
        if ((flags & 0b11) != 0) {
            PPImageView.loadImageOptions(this.imageView, imageUrl, true, 0, 2131623960);
        }
    }

}

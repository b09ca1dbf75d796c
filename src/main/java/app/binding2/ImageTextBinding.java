/*
 * Binds a DanMuBean, exposed as photo, onto an image view and a title text inside a constraint
 * layout. setPhoto records the bean, sets dirty bit 0x1 and requests a rebind; invalidateAll sets
 * bit 0x2. executeBindings consumes the flags. If either bit is set, it loads headImg into
 * photoView and writes content into titleView.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.bean.DanMuBean;
import torvoza.mi.tplayer.view.PPImageView;

public class ImageTextBinding extends PhotoViewBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, so all three slots (root, image and title) are located through the
        // layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    public ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // photoView belongs to PhotoViewBaseBinding and is filled from slot 1; the root layout in
        // slot 0 and the title in slot 2 are kept as fields here.
        super(bindingComponent, root, 0
                , (PPImageView) bindings[1]
        );
        this.photoView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id also announced by setPhoto is handled; the cast means a non-null value of
        // another type throws ClassCastException.
        if (2 == variableId) {
            setPhoto((DanMuBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhoto(@Nullable DanMuBean Binding2) {
        this.photo = Binding2;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DanMuBean photo = this.photo;
        // Both values start null, so a null photo clears the title and passes a null path to the
        // image loader rather than leaving old content.
        java.lang.String photoContent = null;
        java.lang.String photoHeadImg = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (photo != null) {
                    // read photo.content
                    photoContent = photo.content;
                    // read photo.headImg
                    photoHeadImg = photo.headImg;
                }
        }
        // Example: setPhoto(null) after a bean was bound sets flags 0x1, and 0x1 & 0x3 is nonzero,
        // so both views are rebound with null.
        if ((dirtyFlags & 0x3L) != 0) {
            PPImageView.loadImageOptions(this.photoView, photoHeadImg, true, 0, 2131623960);
            TextViewBindingAdapter.setText(this.titleView, photoContent);
        }
    }
}

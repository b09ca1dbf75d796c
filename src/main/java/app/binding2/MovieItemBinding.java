/*
 * Binds a movie-class list item: two variables, an open flag and a movie class record, drive the
 * cover icon's visibility, the title's text colour, the cover image and the title text. Each
 * setter stores its value, sets a dirty bit and requests a rebind, and executeBindings later takes
 * and clears the bits under the object lock. It then updates only the views whose inputs changed.
 * Bit 0x1 marks the open flag, 0x2 the movie class and 0x4 a full refresh from invalidateAll,
 * which the constructor calls so the first pass fills every view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.RoomInfoBean;

import app.util.DisplayUtils;
import torvoza.mi.tplayer.view.PPImageView;

public class MovieItemBinding extends RoomInfoBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView cover;

    /**
     * mapBindings is asked for four views, which the other constructor reads as array indices 0 to
     * 3.
     */
    public MovieItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed while holding the lock, so a setter that runs during this
        // pass sets a fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String movieClassImg = null;
        java.lang.String movieClassName = null;
        int openViewVisibleViewInvisible = 0;
        int openTitleViewColor = 0;
        boolean open = this.mOpen;
        RoomInfoBean.MovieClass movieClass = this.mMovieClass;

        // Mask 0x5 matches an open change or a full refresh; for example a lone setOpen call
        // leaves 0x1, so only this block and the last one run, while the cover image and title
        // text stay untouched.
        if ((dirtyFlags & 0x5L) != 0) {


            if((dirtyFlags & 0x5L) != 0) {
                if(open) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read open ? View.VISIBLE : View.INVISIBLE
                openViewVisibleViewInvisible = ((open) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // title text color resource depends on open
                openTitleViewColor = ((open) ? (getColorFromResource(titleView, 2131099756)) : (getColorFromResource(titleView, 2131099779)));
        }
        // Mask 0x6 matches a movie class change or a full refresh; a null movie class leaves name
        // and image as null, so the title is cleared and the image loader receives a null path.
        if ((dirtyFlags & 0x6L) != 0) {



                if (movieClass != null) {
                    // read movieClass.name
                    movieClassName = movieClass.name;
                    // read movieClass.img
                    movieClassImg = movieClass.img;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            PPImageView.loadImageOptions(this.coverView, movieClassImg, false, DisplayUtils.getDimensionPixels(2131165335), 2131624017);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, movieClassName);
        }
        // INVISIBLE rather than GONE keeps the cover icon's layout space when closed, so the item
        // does not change size as the flag toggles.
        if ((dirtyFlags & 0x5L) != 0) {

            this.cover.setVisibility(openViewVisibleViewInvisible);
            this.titleView.setTextColor(openTitleViewColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * Reports pending work while any dirty bit is set, reading the flags under the same lock the
     * setters use.
     */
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
        // Any id other than the two listed is rejected with false, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
            // 42: open, 2: movieClass
            if (42 == variableId) {
                setOpen((Boolean) variable);
            }
            else if (2 == variableId) {
                setMovieClass((RoomInfoBean.MovieClass) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setOpen(boolean Open) {
        // The value is stored before the bit is set, so the rebind requested below reads the new
        // value; notifyPropertyChanged lets observers of this binding see the change.
        this.mOpen = Open;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setMovieClass(@Nullable RoomInfoBean.MovieClass MovieClass) {
        // Same pattern as setOpen, using bit 0x2 and property id 2; null is allowed and clears the
        // title and image on the next pass.
        this.mMovieClass = MovieClass;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which both masks 0x5 and 0x6 contain, so the next
                // pass rewrites every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public MovieItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Index 1 (the cover image) and 3 (the title) go to the superclass, while 0 is the
        // container and 2 the cover icon; clearing each tag removes the layout's binding markers
        // before the root is tagged with this binding.
        super(bindingComponent, root, 0
            , (torvoza.mi.tplayer.view.PPImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.coverView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.cover = (android.widget.ImageView) bindings[2];
        this.cover.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

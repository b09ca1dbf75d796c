/*
 * Binds one VideoInfoBean to a photo row. setPhoto stores the bean, marks bit 0x1 under the object
 * lock and schedules a rebind. executeBindings rebuilds every view whenever the photo changed or a
 * full rebind is due. The image is loaded from the file name, titleView gets the formatted
 * duration and subtitleView the source page title.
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

import app.model.bean.VideoInfoBean;
import app.util.DateUtils;
import app.util.DisplayUtils;

import torvoza.mi.tplayer.view.PPImageView;

public class PhotoItemBindingImpl extends PhotoItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // 0x1: photo changed, 0x2: full rebind
  public long dirtyFlags = -1L;

  public PhotoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (PPImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.photoView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 2, the id setPhoto reports, is handled; a value that is not a VideoInfoBean throws
    // ClassCastException.
    if (2 == variableId) {
      setPhoto((VideoInfoBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhoto(@Nullable VideoInfoBean Photo) {
    this.photo = Photo;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Reads and clears the flags in one locked step, so a setPhoto arriving mid-pass leaves its bit
   * for the next pass.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    double photoDuration = 0.0;
    VideoInfoBean photoViewModelPhoto = photo;
    java.lang.String appUtilDateUtilsFormatDurationPhotoDuration = null;
    java.lang.String photoViewModelPhotoSourcePageTitle = null;
    java.lang.String photoViewModelPhotoFileName = null;

    // Values are gathered first and applied in the next block, both under the same 0x3 mask, so a
    // change or a full rebind always updates all three views together.
    if ((dirtyFlags & 0x3L) != 0) {

            // A null photo gives a duration of 0.0, which is still formatted, while the file name
            // and source page title stay null.
            photoDuration = ((photoViewModelPhoto != null) ? (photoViewModelPhoto.getDuration()) : (0.0));

            if (photoViewModelPhoto != null) {
                photoViewModelPhotoSourcePageTitle = photoViewModelPhoto.getSourcePageTitle();
                photoViewModelPhotoFileName = photoViewModelPhoto.getFileName();
            }

            appUtilDateUtilsFormatDurationPhotoDuration = DateUtils.formatDuration(photoDuration);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The image load gets the file name, false, the value DisplayUtils.getDimensionPixels
      // returns for a fixed id, and a fixed resource number; PPImageView handles all of these.
      PPImageView.loadImageOptions(this.photoView, photoViewModelPhotoFileName, false, DisplayUtils.getDimensionPixels(2131165335), 2131624017);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, appUtilDateUtilsFormatDurationPhotoDuration);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, photoViewModelPhotoSourcePageTitle);
    }
  }
}

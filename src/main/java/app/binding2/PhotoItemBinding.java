/*
 * Holds an image view and two text views of a photo row, plus a bindable VideoInfoBean whose
 * abstract setter subclasses implement to store it and refresh the row.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.bean.VideoInfoBean;

import torvoza.mi.tplayer.view.PPImageView;

public abstract class PhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final PPImageView photoView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected VideoInfoBean photo;

  /**
   * Stores the three views passed by the subclass and forwards the remaining arguments to
   * ViewDataBinding.
   */
  public PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PPImageView photoView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setPhoto(@Nullable VideoInfoBean photo);
}

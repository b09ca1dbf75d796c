/*
 * Abstract binding for a room info entry. It exposes a cover image and a title view and holds two
 * bindable values, a MovieClass and an open flag, whose setters a subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.RoomInfoBean;

import torvoza.mi.tplayer.view.PPImageView;

public abstract class RoomInfoBinding3 extends ViewDataBinding {
  @NonNull
  public final PPImageView coverView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public RoomInfoBean.MovieClass mMovieClass;

  @Bindable
  public boolean mOpen;

  public RoomInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      PPImageView coverView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.titleView = titleView;
  }

  public abstract void setMovieClass(@Nullable RoomInfoBean.MovieClass movieClass);

  public abstract void setOpen(boolean open);

  /**
   * Returns mOpen as last written, without triggering a rebind or a notification.
   */
  public boolean isOpen() {
    return mOpen;
  }
}

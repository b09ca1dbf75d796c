/*
 * Abstract binding for a room list row: eight view fields and the bindable RoomListBean, which
 * RoomListItemBindingImpl reads to fill those views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.RoomListBean;

import torvoza.mi.tplayer.view.RoomHeadArrayView;
import torvoza.mi.tplayer.view.SexAgeView2;

public abstract class RoomListItemBinding extends ViewDataBinding {
  @NonNull
  public final RoomHeadArrayView headArrayView;

  @NonNull
  public final TextView createTimeView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView roomIdView;

  @NonNull
  public final TextView roomNameView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView hiddenView;

  @NonNull
  public final SexAgeView2 sexAgeView;

  @Bindable
  public RoomListBean mRoomList;

  /**
   * The parameter order differs from the field order, and the subclass passes array slots in this
   * order. Reordering parameters would silently swap TextViews, because they share one type and
   * the code would still compile.
   */
  public RoomListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoomHeadArrayView headArrayView, SexAgeView2 sexAgeView, TextView roomNameView,
      TextView roomIdView, TextView statusView, TextView hiddenView, TextView createTimeView,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headArrayView = headArrayView;
    this.sexAgeView = sexAgeView;
    this.roomNameView = roomNameView;
    this.roomIdView = roomIdView;
    this.statusView = statusView;
    this.hiddenView = hiddenView;
    this.createTimeView = createTimeView;
    this.nameView = nameView;
  }

  public abstract void setRoomList(@Nullable RoomListBean roomList);
}

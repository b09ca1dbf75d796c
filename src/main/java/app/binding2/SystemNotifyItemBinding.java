/*
 * Holds the content, icon, time and title views of a system notice row and a bindable
 * SystemNotifyBean. Subclasses implement the abstract setter to store the notice and refresh the
 * row.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.SystemNotifyBean;

import torvoza.mi.tplayer.view.HeadView;

public abstract class SystemNotifyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @NonNull
  public final HeadView iconView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected SystemNotifyBean notify;

  /**
   * Stores the four views handed over by the subclass and forwards the rest to ViewDataBinding.
   */
  public SystemNotifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView, HeadView iconView, TextView timeView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.iconView = iconView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  public abstract void setNotify(@Nullable SystemNotifyBean notify);
}

/*
 * Gives a praise-notification row typed handles to its seven views: name, time, avatar, picture,
 * content, count and icon. The constructor stores them after the base class has recorded the
 * component, root and local field count. The bound bean is kept in the public mPraiseNotify field.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.PraiseNotifyBean;

import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.PPImageView;

/**
 * Holder for one praise notification row. mPraiseNotify is the only bound value, and setPraiseNotify is the
 * path that schedules a rebind for it.
 */
public abstract class PraiseNotifyBaseBinding extends ViewDataBinding {
  /**
   * Public with no getter, so any caller can read the current bean directly.
   */
  @Bindable
  public PraiseNotifyBean mPraiseNotify;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final HeadView avatarView;

  @NonNull
  public final PPImageView picImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  public PraiseNotifyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView timeText, HeadView avatarView, PPImageView picImage,
      TextView contentText, TextView countText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.timeText = timeText;
    this.avatarView = avatarView;
    this.picImage = picImage;
    this.contentText = contentText;
    this.countText = countText;
    this.iconImage = iconImage;
  }

  /**
   * The parameter is nullable, so a row can be bound with no notification at all.
   */
  public abstract void setPraiseNotify(@Nullable PraiseNotifyBean notify);
}

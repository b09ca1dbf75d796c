/*
 * Exposes an image view and a circular avatar view of an inflated layout, and offers static
 * inflate methods that return the binding cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.CircleImageView;

public abstract class CircleAvatarBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleImageView avatarView;

  public CircleAvatarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ImageView imageView, CircleImageView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.avatarView = avatarView;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
   * view is added to root.
   */
  @NonNull
  public static CircleAvatarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component to ViewDataBinding.inflateInternal together with a fixed layout
   * constant, and casts the returned binding.
   */
  @NonNull
  @Deprecated
  public static CircleAvatarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CircleAvatarBinding3) ViewDataBinding.inflateInternal(inflater, 2131493093, root, attachToRoot, component);
  }
}

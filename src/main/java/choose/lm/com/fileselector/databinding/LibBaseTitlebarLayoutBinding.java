/*
 * Holds typed references to the views of the lib_base_titlebar_layout layout: a back icon inside a
 * back container, a right-side container and a title label. All inflate and bind overloads pass
 * this layout id to ViewDataBinding, which builds the concrete subclass; that subclass hands the
 * found views to the constructor here. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package choose.lm.com.fileselector.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import choose.lm.com.fileselector.R;

public abstract class LibBaseTitlebarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout lyBack;

  @NonNull
  public final LinearLayout lyRight;

  @NonNull
  public final TextView tvTitle;

  protected LibBaseTitlebarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RelativeLayout lyBack, LinearLayout lyRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lyBack = lyBack;
    this.lyRight = lyRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LibBaseTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibBaseTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's XML layout attributes are ignored and the caller must attach the
    // returned root view.
    return ViewDataBinding.<LibBaseTitlebarLayoutBinding>inflateInternal(inflater, R.layout.lib_base_titlebar_layout, null, false, bindingComponent);
  }

  @NonNull
  public static LibBaseTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibBaseTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies layout params for the inflated root; attachToRoot true also adds
    // the view to it.
    return ViewDataBinding.<LibBaseTitlebarLayoutBinding>inflateInternal(inflater, R.layout.lib_base_titlebar_layout, root, attachToRoot, bindingComponent);
  }

  public static LibBaseTitlebarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibBaseTitlebarLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only for a view inflated from lib_base_titlebar_layout, because the
    // binding class is chosen by that layout id.
    return (LibBaseTitlebarLayoutBinding)bind(bindingComponent, view, R.layout.lib_base_titlebar_layout);
  }
}

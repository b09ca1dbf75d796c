/*
 * Holds typed references to the views of the lib_photo_fragment layout: a body LinearLayout and a
 * RecyclerView for photos. Each static inflate or bind overload ends in a ViewDataBinding call
 * carrying this layout id. That call returns the concrete binding, whose constructor passes the
 * found views here. Overloads without a component argument supply DataBindingUtil's default
 * component. Fragments can use the three-argument inflate with their container and false, so
 * layout params come from the container while the fragment host still attaches the view.
 */
package choose.lm.com.fileselector.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import choose.lm.com.fileselector.R;

public abstract class LibPhotoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyBody;

  @NonNull
  public final RecyclerView rcPhoto;

  protected LibPhotoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llyBody, RecyclerView rcPhoto) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.llyBody = llyBody;
    this.rcPhoto = rcPhoto;
  }

  @NonNull
  public static LibPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so XML layout attributes on the root are not applied and the caller
    // attaches the view.
    return ViewDataBinding.<LibPhotoFragmentBinding>inflateInternal(inflater, R.layout.lib_photo_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static LibPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LibPhotoFragmentBinding>inflateInternal(inflater, R.layout.lib_photo_fragment, root, attachToRoot, bindingComponent);
  }

  public static LibPhotoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPhotoFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Succeeds only for a view inflated from lib_photo_fragment, since the layout id selects the
    // binding class.
    return (LibPhotoFragmentBinding)bind(bindingComponent, view, R.layout.lib_photo_fragment);
  }
}

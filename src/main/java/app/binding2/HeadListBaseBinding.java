/*
 * Binds a layout made of an avatar HeadView and a CompatRecyclerView list, with no bound variables
 * of its own. Subclasses only hand the two view references to the constructor. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with the same fixed layout, and the shorter one
 * fills in the default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.data.view.CompatRecyclerView;

import torvoza.mi.tplayer.view.HeadView;

public abstract class HeadListBaseBinding extends ViewDataBinding {
  @NonNull
  public final HeadView avatarView;

  @NonNull
  public final CompatRecyclerView listView;

  public HeadListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadView avatarView, CompatRecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.listView = listView;
  }

  @NonNull
  @Deprecated
  public static HeadListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493097, root, attachToRoot, component);
  }

  @NonNull
  public static HeadListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the deprecated overload called with DataBindingUtil.getDefaultComponent(), so
    // any globally set component is still applied.
    return inflate(inflater, root, attachToRoot, 
      DataBindingUtil.getDefaultComponent());
  }
}

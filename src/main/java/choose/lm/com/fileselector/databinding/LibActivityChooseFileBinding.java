/*
 * Holds typed references to the views of the lib_activity_choose_file layout: a custom title bar,
 * a tab strip, a view pager, a size label and a send label. Every static inflate and bind entry
 * point ends in a ViewDataBinding call with this layout id. That call returns the concrete
 * subclass, whose constructor passes the already-found views here to be stored. Overloads without
 * a component argument fill in DataBindingUtil's default component.
 */
package choose.lm.com.fileselector.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import choose.lm.com.fileselector.R;
import choose.lm.com.fileselector.widget.CustomTitleBar;

public abstract class LibActivityChooseFileBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final TextView idChooseSize;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewPager vpChooseFile;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * LibActivityChooseFileBindingImpl passes 0 because its layout binds no data.
   */
  protected LibActivityChooseFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar ctbTitle, TextView idChooseSize, TabLayout tabLayout, TextView tvSend,
      ViewPager vpChooseFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.idChooseSize = idChooseSize;
    this.tabLayout = tabLayout;
    this.tvSend = tvSend;
    this.vpChooseFile = vpChooseFile;
  }

  @NonNull
  public static LibActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflating with no parent means the root's XML layout attributes are not turned into layout
    // params, and the caller must add the returned root view itself.
    return ViewDataBinding.<LibActivityChooseFileBinding>inflateInternal(inflater, R.layout.lib_activity_choose_file, null, false, bindingComponent);
  }

  @NonNull
  public static LibActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot false, the parent is used only to build the root's
    // layout params; with true, the inflated view is also added to it.
    return ViewDataBinding.<LibActivityChooseFileBinding>inflateInternal(inflater, R.layout.lib_activity_choose_file, root, attachToRoot, bindingComponent);
  }

  public static LibActivityChooseFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibActivityChooseFileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast only holds when the view was inflated from lib_activity_choose_file, since
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (LibActivityChooseFileBinding)bind(bindingComponent, view, R.layout.lib_activity_choose_file);
  }
}

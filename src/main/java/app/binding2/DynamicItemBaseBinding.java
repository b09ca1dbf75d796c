/*
 * Holds the views of one dynamic feed item and two bound values, the DynamicBean item and the
 * opened flag, which concrete subclasses store through setItem and setOpened. The header is itself
 * a nested DynamicInfoBinding, so it is registered as a contained binding of this one.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.DynamicBean;

import torvoza.mi.tplayer.view.DynamicItemContentView;
import torvoza.mi.tplayer.view.DynamicItemOptView;
import torvoza.mi.tplayer.view.DynamicItemRecyclerViewView;
import torvoza.mi.tplayer.view.DynamicItemTitleView;

public abstract class DynamicItemBaseBinding extends ViewDataBinding {
  @Bindable
  protected DynamicBean item;

  @Bindable
  protected boolean opened;

  @NonNull
  public final DynamicItemContentView contentView;

  @NonNull
  public final DynamicItemRecyclerViewView recyclerView;

  @NonNull
  public final DynamicItemOptView optView;

  @NonNull
  public final DynamicInfoBinding headerBinding;

  @NonNull
  public final DynamicItemTitleView titleView;

  public DynamicItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DynamicItemContentView contentView, DynamicItemRecyclerViewView recyclerView,
      DynamicItemOptView optView, DynamicInfoBinding headerBinding,
      DynamicItemTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.optView = optView;
    this.headerBinding = headerBinding;
    // Marks this binding as the container of the nested header binding, so the header is tied to
    // this binding rather than standing alone.
    setContainedBinding(headerBinding);
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable DynamicBean item);

  public abstract void setOpened(boolean opened);
}

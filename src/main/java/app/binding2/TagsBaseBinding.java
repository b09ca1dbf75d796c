/*
 * Holds the four views of a layout: two FlowLayouts, a title TextView and a TitleBarView. It has
 * no bound variables, and the constructor only forwards the binding component, root and local
 * field count to the base class before storing the views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.FlowLayout;
import torvoza.mi.tplayer.view.TitleBarView;

public abstract class TagsBaseBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout tagFlow;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FlowLayout selectFlowLayout;

  @NonNull
  public final TitleBarView titleBar;

  public TagsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout tagFlow, TextView titleView, FlowLayout selectFlowLayout,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagFlow = tagFlow;
    this.titleView = titleView;
    this.selectFlowLayout = selectFlowLayout;
    this.titleBar = titleBar;
  }
}

/*
 * Abstract binding whose only exposed view is a RefreshViewLayout; it declares no variables, so
 * the holder of the binding supplies everything shown inside it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.RefreshViewLayout;

public abstract class RefreshBinding extends ViewDataBinding {
  @NonNull
  public final RefreshViewLayout refreshLayout;

  public RefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshViewLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }
}

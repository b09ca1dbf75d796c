/*
 * Abstract binding for a layout with three PraiseView slots and a DynamicBean variable, whose
 * subclass implements setDynamic to fill those views. inflate builds it from a fixed layout, and
 * the three-argument form supplies the library's default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.DynamicBean;

import torvoza.mi.tplayer.view.PraiseView;

public abstract class DynamicPraiseBinding extends ViewDataBinding {
  @NonNull
  public final PraiseView firstPraiseView;

  @NonNull
  public final PraiseView secondPraiseView;

  @NonNull
  public final PraiseView thirdPraiseView;

  public DynamicPraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PraiseView firstPraiseView, PraiseView secondPraiseView, PraiseView thirdPraiseView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPraiseView = firstPraiseView;
    this.secondPraiseView = secondPraiseView;
    this.thirdPraiseView = thirdPraiseView;
  }

  /**
   * Declared abstract, so the subclass that inflateInternal creates decides how the DynamicBean
   * reaches the three PraiseViews.
   */
  public abstract void setDynamic(@Nullable DynamicBean dynamic);

  @NonNull
  public static DynamicPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the fixed layout being bound by a DynamicPraiseBinding subclass; any
    // other binding type fails here with a ClassCastException.
    return (DynamicPraiseBinding)ViewDataBinding.inflateInternal(inflater, 2131493089, root, attachToRoot, component);
  }
}

/*
 * Abstract binding for a comment list item. It holds the views of one inflated layout and the
 * bindable CommBean, while a subclass such as CommItemBindingImpl implements setBean and copies
 * the bean's fields into the views. Callers get an instance through inflate, then call setBean,
 * and the values reach the views on the next rebind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.CommBean;

import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.RefreshViewLayout;
import torvoza.mi.tplayer.view.SexAgeView;

public abstract class CommItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final RefreshViewLayout refreshLayout;

  @NonNull
  public final SexAgeView sexAgeView;

  /**
   * Assigned by setBean, which also marks the binding dirty and schedules a rebind; writing the
   * field directly does neither.
   */
  @Bindable
  public CommBean mBean;

  public CommItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, ConstraintLayout footLayout, ConstraintLayout infoLayout,
      TextView contentView, HeadView headView, TextView nicknameView,
      RefreshViewLayout refreshLayout, SexAgeView sexAgeView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.contentView = contentView;
    this.headView = headView;
    this.nicknameView = nicknameView;
    this.refreshLayout = refreshLayout;
    this.sexAgeView = sexAgeView;
  }

  public abstract void setBean(@Nullable CommBean bean);

  @NonNull
  public static CommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component, so
    // both overloads return the same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns its binding; the cast relies on that
    // layout being bound by a CommItemBinding subclass.
    return (CommItemBinding)ViewDataBinding.inflateInternal(inflater, 2131492954, root, attachToRoot, component);
  }
}

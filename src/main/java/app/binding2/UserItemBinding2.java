/*
 * Abstract binding with no view fields that holds only the bindable UserBean; UserItemBindingImpl
 * reads mUser to fill its nickname view.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.UserBean;

public abstract class UserItemBinding2 extends ViewDataBinding {
  @Bindable
  public UserBean mUser;

  public UserItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Shows a UserBean's nickname in a single TextView. setUser registers the user as local field 0
 * and sets bit 0x1. A whole-object notification from the user (field id 0) sets the same bit, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock and writes the
 * nickname, or null when there is no user.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.UserBean;

public class UserItemBindingImpl extends UserItemBinding2 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final TextView nicknameView;

  public long mDirtyFlags = -1;

  public UserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, both found by binding tag: 0 is the root ConstraintLayout and 1 is the nickname
    // TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public UserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the slot that setUser uses through updateRegistration(0,
    // ...).
    super(bindingComponent, root, 1);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nicknameView = (TextView) bindings[1];
    this.nicknameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUser((com.common.data.bean.UserBean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeUser(com.common.data.bean.UserBean User, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      synchronized(this) {
        // Only BR._all (id 0) counts; a single-property notification returns false and leaves the
        // view as it is.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.common.data.bean.UserBean user = mUser;
    java.lang.String userNickname = null;

    // A null user leaves userNickname null, so the next bind clears the TextView.
    if ((dirtyFlags & 0x3L) != 0 && user != null) {
      // read user.nickname
      userNickname = user.nickname;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, userNickname);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is the user variable; any other id returns false.
    if (2 == variableId) {
      setUser((com.common.data.bean.UserBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUser(@Nullable UserBean User) {
    // Moves the listener to the new user before storing it, so notifications from a replaced user
    // no longer mark this binding dirty.
    updateRegistration(0, User);
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

}

/*
 * Keeps the views of a comment item in step with a CommBean. setBean and whole-bean change
 * callbacks set bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2; requestRebind then
 * schedules executeBindings. executeBindings takes and clears the flags under the object lock,
 * then copies content, head image, level, nickname and sex/age into the views when either bit is
 * set. The bean is registered as local field 0, so its change notifications come back through
 * onFieldChange.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.CommBean;
import com.hyphenate.easeui.R;

import torvoza.mi.tplayer.view.LevelView;

public class CommItemBindingImpl extends CommItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Views with these ids are found by id, not by binding tag; each value is the slot the view
    // takes in the mapBindings array, after the tagged slots 0 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 6);
    sViewsWithIds.put(R.id.foot_layout, 7);
    sViewsWithIds.put(R.id.refresh_layout, 8);
    sViewsWithIds.put(R.id.info_layout, 9);
    sViewsWithIds.put(R.id.age_view, 10);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final LevelView mboundView4;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first
   * executeBindings; bit 0x1 means the bean changed and bit 0x2 means a full rebind was requested.
   */
  public long mDirtyFlags = -1;

  public CommItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns an array of 11 views in the slot order
    // above; the other constructor unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public CommItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order decides which view fills each field: slot 10 (age_view) goes to labelView, 5 to
    // contentView, 1 to headView, 2 to nicknameView, 8 to refreshLayout and 3 to sexAgeView.
    super(bindingComponent, root, 1, (android.widget.TextView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (android.widget.TextView) bindings[5], (torvoza.mi.tplayer.view.HeadView) bindings[1], (android.widget.TextView) bindings[2], (torvoza.mi.tplayer.view.RefreshViewLayout) bindings[8], (torvoza.mi.tplayer.view.SexAgeView) bindings[3], (android.widget.TextView) bindings[6]);
    // The binding tags were needed only to locate these views, so they are cleared once the views
    // are mapped.
    this.contentView.setTag(null);
    this.headView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 4 is a LevelView that the base class does not expose; only this class writes to it,
    // using the bean's lv.
    this.mboundView4 = (LevelView) bindings[4];
    this.mboundView4.setTag(null);
    this.nicknameView.setTag(null);
    this.sexAgeView.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so a new binding shows the bean's values, or the defaults, without
    // any explicit call.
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
      // Assigns instead of ORing, which drops bit 0x1; bit 0x2 alone still passes the 0x3 test in
      // executeBindings, so no pending change is lost.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the bean registered in setBean; any other id is not observed and
        // returns false.
        return onChangeBean((com.common.data.bean.CommBean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeBean(com.common.data.bean.CommBean Bean, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      // Only a whole-object change (id 0) marks the bean dirty; a single-property notification
      // returns false and causes no rebind.
      synchronized(this) {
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
      // Snapshot and clear under the lock, so a setBean that runs after this point sets its bit
      // again and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so every value below comes from the same bean even if mBean is
    // replaced meanwhile.
    com.common.data.bean.CommBean bean = mBean;
    int beanLv = 0;
    java.lang.String beanContent = null;
    java.lang.String beanHeadImg = null;
    java.lang.String beanSex = null;
    java.lang.String beanNickname = null;
    int beanAge = 0;
    int beanUserId = 0;

    // With a null bean the locals keep their defaults, so the views are reset: null text, level 0,
    // userId 0 and age 0.
    if ((dirtyFlags & 0x3L) != 0 && bean != null) {
      // read bean.lv
      beanLv = bean.lv;
      // read bean.content
      beanContent = bean.content;
      // read bean.headImg
      beanHeadImg = bean.headImg;
      // read bean.sex
      beanSex = bean.sex;
      // read bean.nickname
      beanNickname = bean.nickname;
      // read bean.age
      beanAge = bean.age;
      // read bean.userId
      beanUserId = bean.userId;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs for a bean change (0x1) or for invalidateAll (0x2). For example, flags of 0x2 right
      // after construction with no bean still push the null defaults.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, beanContent);
      torvoza.mi.tplayer.view.HeadView.bindHead(this.headView, beanUserId, beanHeadImg, 0, false);
      torvoza.mi.tplayer.view.LevelView.bindLevel(this.mboundView4, beanLv, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, beanNickname);
      torvoza.mi.tplayer.view.SexAgeView.bindSexAge(this.sexAgeView, beanSex, beanAge);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is the bean variable, the same id that setBean passes to notifyPropertyChanged; any
    // other id returns false so the caller knows it was not handled.
    if (2 == variableId) {
      setBean((com.common.data.bean.CommBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable CommBean Bean) {
    // Moves the change listener from the previous bean to this one on local field 0, so later
    // notifications come only from the current bean.
    updateRegistration(0, Bean);
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that property 2 changed; requestRebind then schedules
    // executeBindings instead of running it immediately.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

}

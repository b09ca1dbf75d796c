/*
 * Binds one SystemNotifyBean to a notice row. setNotify stores the bean, marks bit 0x1 under the
 * object lock and schedules a rebind. executeBindings copies the bean's content, title, icon, vip
 * mode, user id and creation time into locals, formats the time, and refreshes all four views. A
 * change or a full rebind always updates every view at once, since there is only one source value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.SystemNotifyBean;

import app.util.DateUtils;

import torvoza.mi.tplayer.view.HeadView;

public class SystemNotifyItemBindingImpl extends SystemNotifyItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // 0x1: notify changed, 0x2: full rebind
  public long dirtyFlags = -1L;

  public SystemNotifyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings builds a five-slot array: slot 0 is the root layout and slots 1 to 4 are the
    // views passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public SystemNotifyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (HeadView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // Clears each view's tag after mapping; setRootTag then records this binding on the root view.
    this.contentView.setTag(null);
    this.iconView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.timeView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      // Only id 2, which setNotify reports, is handled; any other id returns false and changes
      // nothing.
      setNotify((com.common.data.bean.SystemNotifyBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotify(@Nullable SystemNotifyBean Notify) {
    this.notify = Notify;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // These defaults are what a null notice produces: null texts, and 0 for the vip mode, the user
    // id and the time.
    java.lang.String systemNotifyViewModelNotifyCreateTimeText = null;
    java.lang.String systemNotifyViewModelNotifyIcon = null;
    int systemNotifyViewModelNotifyVip_mode = 0;
    java.lang.String systemNotifyViewModelNotifyContent = null;
    java.lang.String systemNotifyViewModelNotifyTitle = null;
    long systemNotifyViewModelNotifyCreateTime = 0;
    int systemNotifyViewModelNotifyGetsUserId = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.common.data.bean.SystemNotifyBean systemNotifyViewModelNotify = notify;

    if ((dirtyFlags & 0x3L) != 0) {

            if (systemNotifyViewModelNotify!= null) {
                systemNotifyViewModelNotifyContent = systemNotifyViewModelNotify.content;
                systemNotifyViewModelNotifyIcon = systemNotifyViewModelNotify.getIcon();
                systemNotifyViewModelNotifyTitle = systemNotifyViewModelNotify.title;
                systemNotifyViewModelNotifyVip_mode = systemNotifyViewModelNotify.vip_mode;
                systemNotifyViewModelNotifyGetsUserId = systemNotifyViewModelNotify.getsUserId();
                systemNotifyViewModelNotifyCreateTime = systemNotifyViewModelNotify.createTime;
            }

            // createTime is multiplied by 1000 before formatting, so 60 becomes 60000. With a null
            // notice, 0 is still formatted, so the time view gets text even when the other views
            // are empty.
            systemNotifyViewModelNotifyCreateTimeText = DateUtils.formatDate(systemNotifyViewModelNotifyCreateTime * 1000L, "yyyy-MM-dd HH:mm");
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, systemNotifyViewModelNotifyContent);
      // The icon view is bound from the user id, icon string and vip mode, with false as the last
      // argument, through the same HeadView.bindHead call the fan row uses.
      HeadView.bindHead(this.iconView, systemNotifyViewModelNotifyGetsUserId, systemNotifyViewModelNotifyIcon, systemNotifyViewModelNotifyVip_mode, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, systemNotifyViewModelNotifyCreateTimeText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, systemNotifyViewModelNotifyTitle);
    }
  }
}

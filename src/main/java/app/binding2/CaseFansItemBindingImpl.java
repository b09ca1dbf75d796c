/*
 * Binds one CaseFansBean and an attention flag to a fan row. Each setter stores its value, sets a
 * dirty bit under the object lock and schedules a rebind, and executeBindings later takes and
 * clears those bits to decide which views to refresh. The attention flag chooses which id the row
 * shows: attentionUserId when true and userId when false. That id feeds both the id view and the
 * head view. The level, nickname and sex/age views are refreshed only when the bean itself changed
 * or on a full rebind.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.data.bean.CaseFansBean;

import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.IdView;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.SexAgeView;

public class CaseFansItemBindingImpl extends CaseFansItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // 0x1: caseFans changed, 0x2: attention changed, 0x4: full rebind
  public long dirtyFlags = -1L;

  /**
   * mapBindings fills a six-slot array: slot 0 is the root layout and slots 1 to 5 are the five
   * views handed to the superclass.
   */
  public CaseFansItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public CaseFansItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (IdView) bindings[5]
        , (HeadView) bindings[1]
        , (LevelView) bindings[4]
        , (TextView) bindings[2]
        , (SexAgeView) bindings[3]
        );
    this.idView.setTag(null);
    this.headView.setTag(null);
    this.levelView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nicknameView.setTag(null);
    this.sexAgeView.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 flags with the full-rebind bit 0x4, which both masks in
    // executeBindings include, so the first pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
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
    // Dispatches on the ids the setters report to notifyPropertyChanged. An unknown id returns
    // false, and a value of the wrong type throws ClassCastException.
    if (2 == variableId) {
      setCaseFans((CaseFansBean) variable);
    }
    else if (20 == variableId) {
      // The value is unboxed, so it must be a non-null Boolean.
      setAttention((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCaseFans(@Nullable CaseFansBean CaseFans) {
    this.caseFans = CaseFans;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setAttention(boolean IsAttention) {
    this.attention = IsAttention;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a setter that runs during the pass sets a
    // fresh bit for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CaseFansBean caseFansViewModelCaseFans = caseFans;
    boolean caseFansViewModelIsAttention = attention;
    int caseFansViewModelCaseFansLv = 0;
    java.lang.String caseFansViewModelCaseFansSex = null;
    java.lang.String caseFansViewModelCaseFansNickname = null;
    int caseFansViewModelCaseFansAge = 0;
    java.lang.String caseFansViewModelCaseFansHeadImg = null;
    int caseFansViewModelCaseFansVipMode = 0;
    int caseFansViewModelCaseFansAttentionUserId = 0;
    int caseFansViewModelCaseFansUserId = 0;
    int caseFansViewModelIsAttentionCaseFansUserIdCaseFansUserId = 0;

    // Bits 0x10 and 0x8 live only in this local copy and steer which user id is read below.
    if ((dirtyFlags & 0x7L) != 0) {
        // 0x10: attentionUserId is shown, 0x8: userId is shown
        if (caseFansViewModelIsAttention) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
        // Mask 0x5 means the bean changed or a full rebind is due. A change to attention alone
        // skips these reads, and the matching views at the end keep their content.
        if ((dirtyFlags & 0x5L) != 0 && caseFansViewModelCaseFans != null) {
            caseFansViewModelCaseFansLv = caseFansViewModelCaseFans.lv;
            caseFansViewModelCaseFansSex = caseFansViewModelCaseFans.sex;
            caseFansViewModelCaseFansNickname = caseFansViewModelCaseFans.nickname;
            caseFansViewModelCaseFansAge = caseFansViewModelCaseFans.age;
        }
        if (caseFansViewModelCaseFans != null) {
            caseFansViewModelCaseFansHeadImg = caseFansViewModelCaseFans.headImg;
            caseFansViewModelCaseFansVipMode = caseFansViewModelCaseFans.vipMode;
        }
    }
    if ((dirtyFlags & 0x10L) != 0 && caseFansViewModelCaseFans != null) {
        caseFansViewModelCaseFansAttentionUserId = caseFansViewModelCaseFans.attentionUserId;
    }
    if ((dirtyFlags & 0x8L) != 0 && caseFansViewModelCaseFans != null) {
        caseFansViewModelCaseFansUserId = caseFansViewModelCaseFans.userId;
    }
    // Example: setting attention to true with only 0x2 dirty gives 0x12, so attentionUserId is
    // read and passed to both views below, while the level, nickname and sex/age views are left
    // alone. With a null bean the id is 0 and the head image null.
    if ((dirtyFlags & 0x7L) != 0) {
        caseFansViewModelIsAttentionCaseFansUserIdCaseFansUserId = ((caseFansViewModelIsAttention) ? (caseFansViewModelCaseFansAttentionUserId) : (caseFansViewModelCaseFansUserId));
    }
    if ((dirtyFlags & 0x7L) != 0) {
      IdView.bindUserId(this.idView, caseFansViewModelIsAttentionCaseFansUserIdCaseFansUserId);
      HeadView.bindHead(this.headView, caseFansViewModelIsAttentionCaseFansUserIdCaseFansUserId, caseFansViewModelCaseFansHeadImg, caseFansViewModelCaseFansVipMode, false);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      LevelView.bindLevel(this.levelView, caseFansViewModelCaseFansLv, false);
      TextViewBindingAdapter.setText(this.nicknameView, caseFansViewModelCaseFansNickname);
      SexAgeView.bindSexAge(this.sexAgeView, caseFansViewModelCaseFansSex, caseFansViewModelCaseFansAge);
    }
  }
}

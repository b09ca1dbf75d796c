/*
 * Fills one room list row from a RoomListBean. setRoomList sets bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings then reads the bean's fields, formats the creation time, room id and
 * username through TextFormatter, and writes them to the views along with the head image list,
 * sex/age and cover image. The bean is not registered as an observed field, so edits to it show
 * only after setRoomList or invalidateAll is called.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.DisplayUtils;
import app.util.TextFormatter;

import com.common.data.bean.RoomListBean;

import torvoza.mi.tplayer.view.PPImageView;
import torvoza.mi.tplayer.view.RoomHeadArrayView;
import torvoza.mi.tplayer.view.SexAgeView2;

public class RoomListItemBindingImpl extends RoomListItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No view is found by id; all 11 slots come from binding tags in the layout.
    sViewsWithIds = null;
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * coverView and pwdHintView fill slots 1 and 2 and are held only by this class, not by the base
   * class.
   */
  @NonNull
  public final PPImageView coverView;
  @NonNull
  public final TextView pwdHintView;

  /**
   * Starts at -1 with every bit set, so hasPendingBindings is true until the first
   * executeBindings.
   */
  public long mDirtyFlags = -1;

  public RoomListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public RoomListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 7 head array, 10 sex/age, 5 room name, 6 room id, 3 status, 4 hidden, 9 creation
    // time, 8 name.
    super(bindingComponent, root, 0, (RoomHeadArrayView) bindings[7], (SexAgeView2) bindings[10], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8]);
    this.headArrayView.setTag(null);
    this.sexAgeView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.coverView = (PPImageView) bindings[1];
    this.coverView.setTag(null);
    this.pwdHintView = (TextView) bindings[2];
    this.pwdHintView.setTag(null);
    this.roomNameView.setTag(null);
    this.roomIdView.setTag(null);
    this.statusView.setTag(null);
    this.hiddenView.setTag(null);
    this.createTimeView.setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so a fresh row shows formatted defaults even before setRoomList is
    // called.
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
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setRoomList that runs after this point sets its
      // bit again and triggers another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.common.data.bean.RoomListBean roomList = mRoomList;
    java.lang.String roomListUsername = null;
    java.lang.String roomListImg = null;
    java.lang.String roomListPwd = null;
    java.lang.String roomListHeadImg = null;
    java.lang.String roomListSex = null;
    int roomListCreateTime = 0;
    int roomListRoomId = 0;
    java.lang.String roomListRoomName = null;
    int roomListVipMode = 0;
    java.util.List<java.lang.String> roomListHeadImgs = null;
    int roomListUserId = 0;
    int roomListAge = 0;
    java.lang.String createTimeCreatedAt = null;
    java.lang.String roomIdTextIndex = null;
    java.lang.String nameTextRoomName = null;
    boolean pwdNotEmpty = false;
    int pwdVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // Only the field reads are guarded. A null bean leaves zeros and nulls that still go through
      // the formatters below, for example formatCreatedAt(0) and formatIndex(0).
      if (roomList != null) {
        // read roomList.username
        roomListUsername = roomList.username;
        // read roomList.img
        roomListImg = roomList.img;
        // read roomList.pwd
        roomListPwd = roomList.pwd;
        // read roomList.headImg
        roomListHeadImg = roomList.headImg;
        // read roomList.sex
        roomListSex = roomList.sex;
        // read roomList.createTime
        roomListCreateTime = roomList.createTime;
        // read roomList.roomId
        roomListRoomId = roomList.roomId;
        // read roomList.roomName
        roomListRoomName = roomList.roomName;
        // read roomList.vipMode
        roomListVipMode = roomList.vipMode;
        // read roomList.headImgs
        roomListHeadImgs = roomList.headImgs;
        // read roomList.UserId
        roomListUserId = roomList.UserId;
        // read roomList.age
        roomListAge = roomList.age;
      }
      // read TextFormatter.formatCreatedAt(roomList.createTime)
      createTimeCreatedAt = TextFormatter.formatCreatedAt(roomListCreateTime);
      // read TextFormatter.formatIndex(roomList.roomId)
      roomIdTextIndex = TextFormatter.formatIndex(roomListRoomId);
      // read TextFormatter.formatRoomName(roomList.username)
      nameTextRoomName = TextFormatter.formatRoomName(roomListUsername);
      // read TextFormatter.isNotEmpty(roomList.pwd)
      pwdNotEmpty = TextFormatter.isNotEmpty(roomListPwd);
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= pwdNotEmpty ? 0x8L : 0x4L;
      }
      // View.VISIBLE when TextFormatter.isNotEmpty returns true for pwd, otherwise View.GONE. The
      // same value is applied to pwdHintView, statusView and hiddenView.
      pwdVisibility = pwdNotEmpty ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      RoomHeadArrayView.bindRoomHead(this.headArrayView, roomListHeadImgs, roomListUserId, roomListHeadImg, roomListVipMode);
      SexAgeView2.bindSexAge(this.sexAgeView, roomListSex, roomListAge, true);
      // The cover is loaded from roomList.img; the other arguments are fixed, and the size is
      // looked up through DisplayUtils on every bind.
      PPImageView.loadImageOptions(this.coverView, roomListImg, false, DisplayUtils.getDimensionPixels(2131165335), 2131623963);
      this.pwdHintView.setVisibility(pwdVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameView, roomListRoomName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomIdView, roomIdTextIndex);
      this.statusView.setVisibility(pwdVisibility);
      this.hiddenView.setVisibility(pwdVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, createTimeCreatedAt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameTextRoomName);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is the room list variable, the same id that setRoomList announces through
    // notifyPropertyChanged; any other id returns false.
    if (2 == variableId) {
      setRoomList((com.common.data.bean.RoomListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRoomList(@Nullable RoomListBean RoomList) {
    // The bean is only stored, not registered: the local field count is 0 and onFieldChange
    // returns false. After mutating the bean, call setRoomList again to refresh the row.
    this.mRoomList = RoomList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

}

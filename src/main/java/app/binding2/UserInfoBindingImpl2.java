/*
 * Fills a user profile layout from a UserBean and a visible flag. setUser registers the bean as
 * observed slot 0, so a whole-object change marks the user dirty through onFieldChange and
 * onUserChanged; setVisible only marks its own bit. executeBindings snapshots and clears
 * mDirtyFlags and picks resource strings for the friend, attention and visible states. It reads
 * the bean's fields, using zero or null when the bean is null, and writes them into the text views
 * and the HeadView, LevelView and SexAgeView bind methods. Bit 0x4 from invalidateAll refreshes
 * both groups.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.data.bean.UserBean;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.SexAgeView;
import torvoza.mi.tplayer.view.TitleBarView;

public class UserInfoBindingImpl2 extends UserBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions go to slots 8 to 11. Slots 0 to 7 hold the root
        // and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_view, 8);
        sViewsWithIds.put(R.id.barRight, 9);
        sViewsWithIds.put(R.id.barLeft, 10);
        sViewsWithIds.put(R.id.barText, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LevelView mboundView4;
    // State field.
    public long mDirtyFlags = -1L;
    public UserInfoBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public UserInfoBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves one observable slot, which setUser fills with the bean.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (HeadView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (SexAgeView) bindings[3]
            , (TitleBarView) bindings[8]
            );
        // Clears each bound view's tag once mapBindings has found it.
        this.noteText.setTag(null);
        this.genderText.setTag(null);
        this.ageText.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LevelView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameText.setTag(null);
        this.sexAgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 16 and 2 are the ids that setVisible and setUser pass to notifyPropertyChanged. The
            // value for id 16 must be a non-null Boolean, because it is unboxed to boolean.
            if (16 == variableId) {
                setVisible((Boolean) variable);
            }
            else if (2 == variableId) {
                setUser((UserBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserBean User) {
        // Moves observed slot 0 onto the new bean and drops the listener on the previous one
        // before the field is stored. Passing null stops observing.
        updateRegistration(0, User);
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered. A notification from the observed bean is passed on,
        // and anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onUserChanged((UserBean) object, fieldId);
        }
        return false;
    }
    public final boolean onUserChanged(UserBean User, int fieldId) {
        // Field id 0 means the whole bean changed. Notifications for single properties return
        // false, so they cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    // dirty flags: 0x1 user, 0x2 visible, 0x4 everything
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags under the lock, so a setter that runs during the pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = this.visible;
        UserBean User = this.user;
        java.lang.String userSexString = null;
        java.lang.String visibleText;

        // Runs when visible or everything is dirty. visible true picks one string resource and
        // false picks the other, both read through remarkText's resources.
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= visible ? 0x10L : 0x8L;
            visibleText = visible ? remarkText.getResources().getString(2131821404) : remarkText.getResources().getString(2131821403);
        } else {
            visibleText = null;
        }

        java.lang.String friendText = null;
        java.lang.String attentionText = null;
        java.lang.String userNickname = null;
        java.lang.String userHeadImg = null;
        int userLv = 0;
        int userVip_mode = 0;
        int userAge = 0;
        int userUserId = 0;
        // Runs when user or everything is dirty. With a null bean every number stays 0 and every
        // string stays null, so isFirend and attention are 0 and the strings for the
        // not-equal-to-one case are chosen.
        if ((dirtyFlags & 0x5L) != 0) {
            int userIsFirend = 0;
            int userAttention = 0;
            if (User != null) {
                userLv = User.lv;
                userVip_mode = User.vip_mode;
                userHeadImg = User.headImg;
                userNickname = User.nickname;
                userAge = User.age;
                userIsFirend = User.isFirend;
                userUserId = User.userId;
                userAttention = User.attention;
                userSexString = User.sex;
            }
            // Only exactly 1 counts as true. For example, isFirend 2 picks the same string as 0.
            boolean userIsFirendEqualsOne = userIsFirend == 1;
            boolean userAttentionEqualsOne = userAttention == 1;
            dirtyFlags |= userIsFirendEqualsOne ? 0x40L : 0x20L;
            dirtyFlags |= userAttentionEqualsOne ? 0x100L : 0x80L;
            friendText = noteText.getResources().getString(userIsFirendEqualsOne ? 2131821408 : 2131821401);
            attentionText = userAttentionEqualsOne ? ageText.getResources().getString(2131821407) : ageText.getResources().getString(2131821406);
        }
        // Uses the same condition as the block above, so the values computed there are written
        // here. HeadView and LevelView also get false as their last argument.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, friendText);
            TextViewBindingAdapter.setText(this.ageText, attentionText);
            HeadView.bindHead(this.avatarView, userUserId, userHeadImg, userVip_mode, false);
            LevelView.bindLevel(this.mboundView4, userLv, false);
            TextViewBindingAdapter.setText(this.nameText, userNickname);
            SexAgeView.bindSexAge(this.sexAgeView, userSexString, userAge);
        }
        // genderText shows the visible-state string chosen above.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.genderText, visibleText);
        }
    }
}

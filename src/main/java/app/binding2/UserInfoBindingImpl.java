/*
 * Concrete binding that shows one user bean plus two flags. Setters store a value, OR a dirty bit
 * and request a rebind; executeBindings turns the set bits into view updates. The user object is
 * registered as observed slot 0, so a whole-object change notification from it also sets the user
 * bit and triggers a pass. Bits: 0x1 user, 0x2 vipEnabled, 0x4 showExtra, 0x8 full pass from
 * invalidateAll. signText is driven by both flags, and the other five views come from the user's
 * fields.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

// Binding implementation for the user info layout.
public class UserInfoBindingImpl extends UserInfoBinding  {

    // Root layout of the bound view.
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray idMap;
    static {
        includes = null;
        idMap = new android.util.SparseIntArray();
        // Only nameText is found by id, into slot 6; slots 1 to 5 are tagged views whose tags the
        // constructor clears.
        idMap.put(2131296867, 6);
    }
    public long dirtyFlags = -1;

    // Initializes binding state and retrieves view references.
    public UserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, idMap));
    }
    public UserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is declared so updateRegistration can track the user in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (torvoza.mi.tplayer.view.IdView) bindings[4]
            , (torvoza.mi.tplayer.view.HeadView) bindings[1]
            , (torvoza.mi.tplayer.view.LevelView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (torvoza.mi.tplayer.view.SexAgeView) bindings[2]
            );
        this.signText.setTag(null);
        this.idView.setTag(null);
        this.headView.setTag(null);
        this.levelView.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.sexAgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside each mask used by executeBindings (0xa, 0x9, 0xc), so a full
                // pass rewrites all views.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Checks whether the component still has pending binding work.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Dispatches a variable id to its setter.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed return false; the boolean ids unbox the incoming object.
        if (17 == variableId) {
            setVipEnabled((boolean) variable);
        }
        else if (2 == variableId) {
            setUser((com.common.data.bean.UserBean) variable);
        }
        else if (44 == variableId) {
            setShowExtra((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipEnabled(boolean VipEnabled) {
        this.mVipEnabled = VipEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.common.data.bean.UserBean User) {
        // updateRegistration replaces the object observed in slot 0 before the field changes, so
        // notifications from a previous user stop and the new one's reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setShowExtra(boolean ShowExtra) {
        this.mShowExtra = ShowExtra;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    // Forwards changes of the observed user object.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot: the user passed to setUser.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.common.data.bean.UserBean) object, fieldId);
        }
        return false;
    }
    // Field id 0 means the whole user object changed.
    public final boolean onChangeUser(com.common.data.bean.UserBean User, int fieldId) {
        // Only a whole-object change (fieldId 0) sets bit 0x1 and returns true, letting the base
        // class schedule a rebind; any other field id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    // Applies the changed variables to the bound views.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter running during the pass
            // keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean vipEnabled = mVipEnabled;
        com.common.data.bean.UserBean User = mUser;
        boolean showExtra = mShowExtra;
        // These locals keep their defaults when their bits are clear or the user is null.
        int vipTextRes = 0;
        java.lang.String userHeadImg = null;
        int user_lv = 0;
        int vip_mode = 0;
        int user_age = 0;
        int userUserId = 0;
        java.lang.String userSex = null;
        java.lang.String userNickname = null;
        int extraVisibility = 0;

        // 0xa is vipEnabled's 0x2 plus 0x8. For example, setVipEnabled(true) leaves dirtyFlags at
        // 0x2, which passes this test and the later setText on signText.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(vipEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read vipEnabled ? 2131820926 : 2131820925
                vipTextRes = (vipEnabled) ? (2131820926) : (2131820925);
        }
        // With a null user the locals stay 0 and null, so the views are still rebound with id 0,
        // no head image and a null nickname.
        if ((dirtyFlags & 0x9L) != 0 && User != null) {
                user_lv = User.lv;
                vip_mode = User.vip_mode;
                userHeadImg = User.headImg;
                user_age = User.age;
                userUserId = User.userId;
                userSex = User.sex;
                userNickname = User.nickname;
        }
        // 0xc combines showExtra's 0x4 with 0x8. False maps to View.GONE, so signText gives up its
        // space in the layout instead of just turning invisible.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(showExtra) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read showExtra ? View.VISIBLE : View.GONE
                extraVisibility = ((showExtra) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // setText(int) treats vipTextRes as a string resource id, so it must be one of the two
            // constants chosen above.
            this.signText.setText(vipTextRes);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Text and visibility go to the same view, so either flag can change signText.
            this.signText.setVisibility(extraVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The five calls share the user-derived locals; bindHead also takes userUserId and
            // vip_mode besides the image.
            torvoza.mi.tplayer.view.IdView.bindUserId(this.idView, userUserId);
            torvoza.mi.tplayer.view.HeadView.bindHead(this.headView, userUserId, userHeadImg, vip_mode, false);
            torvoza.mi.tplayer.view.LevelView.bindLevel(this.levelView, user_lv, false);
            torvoza.mi.tplayer.view.SexAgeView.bindSexAge(this.sexAgeView, userSex, user_age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userNickname);
        }
    }
}

/*
 * Binds a UserBean and two boolean flags to a profile layout. Some of its views belong to the
 * UserInfoBinding5 superclass and four are added here. The user is observed: setUser registers it
 * as local field 0, so a change the bean reports also marks it dirty. executeBindings splits its
 * work by mask. The user drives the name text, profile-layout visibility and note text. One flag
 * chooses the sign text, and the other sets the visibility of six views together.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserProfileBinding4 extends UserInfoBinding5 {
    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 11 to 13; 0 is the root and 1 to 10 are tagged views.
        sViewsWithIds.put(2131297141, 11);
        sViewsWithIds.put(2131296786, 12);
        sViewsWithIds.put(2131296948, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView followText2;
    @NonNull
    public final android.widget.TextView genderText;
    @NonNull
    public final android.widget.TextView levelText;

    /**
     * Bits: 0x1 user, 0x2 setFollowed, 0x4 setVerified and 0x8 full invalidation. After
     * construction they are read and written only under synchronized(this).
     */
    public long dirtyFlags = -1;
    public UserProfileBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public UserProfileBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the user bean.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (torvoza.mi.tplayer.view.TitleBarView) bindings[11]
            );
        this.nameText.setTag(null);
        this.signText.setTag(null);
        this.followText.setTag(null);
        this.fansText.setTag(null);
        this.profileLayout.setTag(null);
        this.likesText.setTag(null);
        // The four views kept here come from slots 0, 10, 6 and 8. The other tagged views are
        // already reachable through superclass fields and only have their tags cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.followText2 = (android.widget.TextView) bindings[10];
        this.followText2.setTag(null);
        this.genderText = (android.widget.TextView) bindings[6];
        this.genderText.setTag(null);
        this.levelText = (android.widget.TextView) bindings[8];
        this.levelText.setTag(null);
        this.followCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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

    /**
     * Ids 23, 16 and 2 go to setFollowed, setVerified and setUser. A null for either boolean id
     * fails when unboxed, and unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setFollowed((boolean) variable);
        }
        else if (16 == variableId) {
            setVerified((boolean) variable);
        }
        else if (2 == variableId) {
            setUser((com.common.data.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration runs first, so the change listener moves from any previous bean to this
     * one, or is dropped for null, before the rebind is queued.
     */
    @Override
    public void setUser(@Nullable com.common.data.bean.UserBean User) {
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which is the bit the sign-text block checks, and notifies property id 16.
     */
    @Override
    public void setVerified(boolean Verified) {
        this.mFollowed = Verified;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which is the bit the six-view visibility block checks, and notifies property
     * id 23.
     */
    @Override
    public void setFollowed(boolean Followed) {
        this.mVerified = Followed;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserChanged((com.common.data.bean.UserBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks the user dirty; returning true asks for a
     * rebind.
     */
    public final boolean onUserChanged(com.common.data.bean.UserBean user, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy-and-clear under the lock, so a bean change reported mid-pass sets bits for a later
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean verified = this.mVerified;
        java.lang.String sign = null;
        int verifiedVipVISIBLEGONE = 0;
        boolean followed = this.mFollowed;
        int vipVISIBLEGONE = 0;
        com.common.data.bean.UserBean user = this.mUser;
        java.lang.String friendText = null;
        java.lang.String userNote = null;

        // 0xa: the value read into verified decides VISIBLE or GONE for all six views applied at
        // the end.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {

                dirtyFlags |= verified ? 0x20L : 0x10L;
            }
                // read verified ? View.VISIBLE : View.GONE
            verifiedVipVISIBLEGONE = ((verified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc: followed chooses between two string resources for signText, resolved through that
        // view's resources on each pass.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {

                dirtyFlags |= followed ? 0x200L : 0x100L;
            }
                sign = ((followed) ? (signText.getResources().getString(2131821404)) : (signText.getResources().getString(2131821403)));
        }
        // 0x9: user or full invalidation. A null user leaves note null and isFirend 0.
        if ((dirtyFlags & 0x9L) != 0) {
            // read user.isFirend
            int userIsFirend = 0;
            if(user!= null) {
                // read user.note
                userNote = user.note;
                // read user.isFirend
                userIsFirend = user.isFirend;
            }

            // read user.isFirend == 1
            boolean userIsFirend1 = (userIsFirend) == (1);
            if ((dirtyFlags & 0x9L) != 0) {
                if(userIsFirend1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            // Example: isFirend 1 picks the first string and makes profileLayout VISIBLE. A value
            // of 0 or 2, or a null user, picks the second string and hides the layout.
            friendText = nameText.getResources().getString(userIsFirend1 ? 2131821408 : 2131821401);
            // read user.isFirend == 1 ? View.VISIBLE : View.GONE
            vipVISIBLEGONE = ((userIsFirend1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after every value is computed, and each group only when its own
        // mask matched.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, friendText);
            this.profileLayout.setVisibility(vipVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesText, userNote);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signText, sign);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.followText.setVisibility(verifiedVipVISIBLEGONE);
            this.fansText.setVisibility(verifiedVipVISIBLEGONE);
            this.followText2.setVisibility(verifiedVipVISIBLEGONE);
            this.genderText.setVisibility(verifiedVipVISIBLEGONE);
            this.levelText.setVisibility(verifiedVipVISIBLEGONE);
            this.followCountText.setVisibility(verifiedVipVISIBLEGONE);
        }
    }
}

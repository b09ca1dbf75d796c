/*
 * Fills a user home screen from a UserBean and from the current VIP state of UserManager. setUser
 * registers the bean as observable field 0 and sets bit 0x1, bean change notifications set the
 * same bit, and invalidateAll sets 0x2. executeBindings reads the bean when either bit is set and
 * writes the name, follow, level, id, friend, sex and age and signature views, while giftText
 * visibility depends on UserManager. This class keeps idView and friendText itself; the other
 * views belong to the superclass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.data.bean.UserBean;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.R;
import app.chat.UserManager;
import app.util.TextFormatter;
import torvoza.mi.tplayer.view.FlowLayout;
import torvoza.mi.tplayer.view.HomeTabLayout;
import torvoza.mi.tplayer.view.IdView;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.SexAgeView;
import torvoza.mi.tplayer.view.UserBannerView;

public class UserProfileBinding3 extends UserHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final IdView idView;
    @NonNull
    public final TextView friendText;
    static {
        sIncludes = null;

        // Id-only views use slots 11 to 24. The 25 passed to mapBindings must stay one above the
        // highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing, 11);
        sViewsWithIds.put(R.id.backFl, 12);
        sViewsWithIds.put(R.id.infoText, 13);
        sViewsWithIds.put(R.id.infoLayout, 14);
        sViewsWithIds.put(R.id.followText, 15);
        sViewsWithIds.put(R.id.scanText, 16);
        sViewsWithIds.put(R.id.pays, 17);
        sViewsWithIds.put(R.id.sign1Text, 18);
        sViewsWithIds.put(R.id.tagFl, 19);
        sViewsWithIds.put(R.id.banner, 20);
        sViewsWithIds.put(R.id.titleBar, 21);
        sViewsWithIds.put(R.id.back_layout, 22);
        sViewsWithIds.put(R.id.content_layout, 23);
        sViewsWithIds.put(R.id.complete_view, 24);
    }


    public UserProfileBinding3(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 25, sIncludes, sViewsWithIds));
    }

    public UserProfileBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order; the slot in each cast must match
        // the layout's tags for 1 to 10 and sViewsWithIds for 11 to 24.
        super(component, root, 1, (TextView) bindings[8], (ConstraintLayout) bindings[18],
                (ImageView) bindings[19], (UserBannerView) bindings[12], (TextView) bindings[3],
                (CollapsingToolbarLayout) bindings[11], (TextView) bindings[13],
                (LinearLayout) bindings[15], (FlowLayout) bindings[14],
                (LevelView) bindings[5], (TextView) bindings[2],
                (ImageView) bindings[20], (TextView) bindings[1],
                (TextView) bindings[21], (TextView) bindings[10],
                (SexAgeView) bindings[4], (TextView) bindings[7],
                (HomeTabLayout) bindings[16], (ViewPager) bindings[17],
                (View) bindings[22], (View) bindings[23], (TextView) bindings[24]);

        // Clears the mapping tags on the views written in executeBindings, leaving their tags
        // free.
        fansText.setTag(null);
        followText.setTag(null);
        levelView.setTag(null);
        titleText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Slots 6 and 9 are tagged views kept by this class rather than passed to the superclass.
        idView = (IdView) bindings[6];
        idView.setTag(null);
        friendText = (TextView) bindings[9];
        friendText.setTag(null);
        nameText.setTag(null);
        giftText.setTag(null);
        sexAgeView.setTag(null);
        signText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(@Nullable UserBean user) {
        // Registers the bean as local field 0 so its notifications reach onFieldChange, matching
        // the local field count 1 given to the superclass.
        updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            // Bit 0x1 marks the user; property id 2 matches the id setVariable routes here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public final boolean userFieldChanged(UserBean object, int fieldId) {
        // Only field id 0 sets 0x1; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
            // Full-refresh bit; assigning it replaces the initial -1 from the field initializer.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so setters called during binding leave their bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserBean user = this.user;
        // isVip is read only when 0x2 is set, that is after invalidateAll. A user change alone
        // leaves giftText as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            if ((dirtyFlags & 0x2L) != 0) {
                // read UserManager.getInstance().isVip()
                if (UserManager.getInstance().isVip()) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        java.lang.String userNote = null;
        int userAge = 0;
        int userId = 0;
        int userAttention = 0;
        int userLv = 0;
        java.lang.String userNickname = null;
        int userIsFirend = 0;
        java.lang.String userSignature = null;
        java.lang.String userSex = null;
        java.lang.String textFormatterFormatRemarkNameUserNote = null;
        boolean userAttentionInt1 = false;
        boolean userIsFirendInt1 = false;
        java.lang.String userAttentionString = null;
        int userIsFirendInt1ViewGONEViewVISIBLE = 0;

        // Either bit 0x1 or 0x2 triggers the read. With a null user all values keep their
        // defaults, so attention and isFirend are 0, the level and id views get 0, and text views
        // get null except followText, which gets formatRemarkName(null).
        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                // read user.note
                userNote = user.note;
                // read user.age
                userAge = user.age;
                // read user.userId
                userId = user.userId;
                // read user.attention
                userAttention = user.attention;
                // read user.lv
                userLv = user.lv;
                // read user.nickname
                userNickname = user.nickname;
                // read user.isFirend
                userIsFirend = user.isFirend;
                // read user.signature
                userSignature = user.signature;
                // read user.sex
                userSex = user.sex;
            }

            // read TextFormatter.formatRemarkName(user.note)
            textFormatterFormatRemarkNameUserNote = TextFormatter.formatRemarkName(userNote);
            // read user.attention == 1
            userAttentionInt1 = (userAttention) == (1);
            // read user.isFirend == 1
            userIsFirendInt1 = (userIsFirend) == (1);
            if ((dirtyFlags & 0x3L) != 0) {
                // Only attention equal to exactly 1 counts as followed; any other value, including
                // 0 from a null user, picks the second string resource below.
                if (userAttentionInt1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Only isFirend equal to 1 makes titleText and friendText GONE below; any other
                // value keeps them VISIBLE. Example: isFirend 2 gives false, so both stay VISIBLE.
                if (userIsFirendInt1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read user.attention == 1 ? followed text : follow text
            userAttentionString = this.followText.getResources().getString((userAttentionInt1) ? (2131821407) : (2131821406));
            // read user.isFirend == 1 ? View.GONE : View.VISIBLE
            userIsFirendInt1ViewGONEViewVISIBLE = ((userIsFirendInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same mask as the read block, so these views are written only in passes where the values
        // were computed; titleText and friendText share one visibility value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setVisibility(userIsFirendInt1ViewGONEViewVISIBLE);
            // nameText receives the follow-state string and followText the formatted remark, as
            // computed above.
            TextViewBindingAdapter.setText(this.nameText, userAttentionString);
            LevelView.bindLevel(this.levelView, userLv, false);
            TextViewBindingAdapter.setText(this.followText, textFormatterFormatRemarkNameUserNote);
            IdView.bindUserId(this.idView, userId);
            this.friendText.setVisibility(userIsFirendInt1ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.fansText, userNickname);
            SexAgeView.bindSexAge(this.sexAgeView, userSex, userAge);
            TextViewBindingAdapter.setText(this.signText, userSignature);
        }
        // isVip is queried again here instead of reusing the earlier result, so this write
        // reflects the state at this call.
        if ((dirtyFlags & 0x2L) != 0) {
            // read UserManager.getInstance().isVip() ? View.VISIBLE : View.GONE
            this.giftText.setVisibility((UserManager.getInstance().isVip()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is known; other ids return false and nothing is stored.
        if (2 == variableId) {
            setUser((UserBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return userFieldChanged((UserBean) object, fieldId);
        }
        return false;
    }
}

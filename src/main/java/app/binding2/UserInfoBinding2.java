/*
 * Fills a collapsing profile screen from a UserBean plus separate vip and rank values. Setters
 * store a value, set bit 0x1 for the user, 0x2 for vip or 0x4 for rank, and request a rebind; 0x8
 * marks full invalidation. The user bean is also observed, so its own change notices set 0x1.
 * executeBindings copies and clears the bits, derives texts and visibilities only for groups whose
 * mask matches (0x9 user, 0xa vip, 0xc rank) and applies them to the views. The bits above 0x8
 * that it sets on its local copy only record which branch ran.
 */
package app.binding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.data.bean.UserBean;
import com.common.data.view.CompatRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import app.util.CollectionUtils;
import app.util.TextFormatter;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.FlowLayout;
import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.IdView;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.RefreshViewLayout;
import torvoza.mi.tplayer.view.SexAgeView;

public class UserInfoBinding2 extends UserInfoBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These thirteen views are found by resource id in slots 15 to 27; slots 1 to 14 carry
        // binding tags and slot 0 is the root, giving 28 slots.
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 15);
        sViewsWithIds.put(R.id.layer, 16);
        sViewsWithIds.put(R.id.linear_header, 17);
        sViewsWithIds.put(R.id.gradient, 18);
        sViewsWithIds.put(R.id.likes, 19);
        sViewsWithIds.put(R.id.level_container, 20);
        sViewsWithIds.put(R.id.level, 21);
        sViewsWithIds.put(R.id.location_container, 22);
        sViewsWithIds.put(R.id.city, 23);
        sViewsWithIds.put(R.id.rank_container, 24);
        sViewsWithIds.put(R.id.rank, 25);
        sViewsWithIds.put(R.id.content, 26);
        sViewsWithIds.put(R.id.bottom_toolbar, 27);
    }
    // views
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final IdView idView;

    public UserInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public UserInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, into which setUserInfo registers the bean.
        super(bindingComponent, root, 1
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[21]
            , (CollapsingToolbarLayout) bindings[15]
            , (LinearLayout) bindings[26]
            , (ConstraintLayout) bindings[22]
            , (TextView) bindings[8]
            , (FlowLayout) bindings[19]
            , (ConstraintLayout) bindings[23]
            , (TextView) bindings[9]
            , (HeadView) bindings[1]
            , (ConstraintLayout) bindings[24]
            , (LevelView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (RefreshViewLayout) bindings[27]
            , (ImageView) bindings[18]
            , (SexAgeView) bindings[3]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[17]
            , (ImageView) bindings[14]
            , (CompatRecyclerView) bindings[13]
            , (TextView) bindings[25]
            );
        // Clearing the binding tags used to locate these views leaves those tags free for other
        // use.
        this.idText.setTag(null);
        this.ageText.setTag(null);
        this.followText.setTag(null);
        this.fansText.setTag(null);
        this.avatarView.setTag(null);
        this.levelView.setTag(null);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.nicknameView = (TextView) bindings[12];
        this.nicknameView.setTag(null);
        this.idView = (IdView) bindings[5];
        this.idView.setTag(null);
        this.likesText.setTag(null);
        this.rankText.setTag(null);
        this.sexAgeView.setTag(null);
        this.cityText.setTag(null);
        this.verifyIcon.setTag(null);
        this.gridList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to all three masks, so the first pass binds the user, vip and
                // rank views.
                mDirtyFlags = 0x8L;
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
        // Ids other than 56, 11 and 2 return false; a null for the boolean or int ids throws
        // NullPointerException on unboxing.
        if (56 == variableId) {
            setVip((boolean) variable);
        }
        else if (11 == variableId) {
            setRank((int) variable);
        }
        else if (2 == variableId) {
            setUserInfo((UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVip(boolean Vip) {
        this.vip = Vip;
        synchronized(this) {
            // Bit 0x2 only matches mask 0xa, so a vip change rewrites just the nickname view's
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setRank(int Rank) {
        this.rank = Rank;
        synchronized(this) {
            // Bit 0x4 only matches mask 0xc, so a rank change touches only the rank text and its
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable UserBean UserInfo) {
        // Registers the bean for change notices in slot 0 and drops any bean registered before, so
        // onFieldChange reaches onUserChanged when the new bean reports a change.
        updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserChanged((UserBean) object, fieldId);
        }
        return false;
    }
    public final boolean onUserChanged(UserBean UserInfo, int fieldId) {
        // Field id 0 is the whole-object notice and marks every user-derived view dirty; other
        // field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter running during this pass
            // schedules another pass instead of losing its bit.
            mDirtyFlags = 0;
        }
        boolean vip = this.vip;
        int rank = this.rank;
        UserBean userInfo = this.userInfo;
        long vipDirtyFlags = dirtyFlags & 0xaL;
        String vipText;
        if (vipDirtyFlags != 0) {
            if (vipDirtyFlags != 0) {
                if (vip) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // the text resource depends on the vip state
            Resources resources;
            int textId;
            // Both branches read from the nickname view's resources; only the string resource id
            // differs between vip and non-vip.
            if (vip) {
                resources = nicknameView.getResources();
                textId = 2131821413;
            }
            else {
                resources = nicknameView.getResources();
                textId = 2131821412;
            }
            vipText = resources.getString(textId);
        }
        else {
            vipText = null;
        }
        long rankDirtyFlags = dirtyFlags & 0xcL;
        String rankText;
        int rankVisibility;
        if (rankDirtyFlags != 0) {
            // Example: rank 0 makes rankIsZero true, so the rank view is GONE; rank 3 makes it
            // VISIBLE with the text from formatBadgeCount.
            rankText = TextFormatter.formatBadgeCount(rank);
            boolean rankIsZero = rank == 0;
            if (rankDirtyFlags != 0) {
                if (rankIsZero) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            rankVisibility = rankIsZero ? View.GONE : View.VISIBLE;
        }
        else {
            // These defaults are never applied, because the rank views are set only under the same
            // 0xc test.
            rankVisibility = 0;
            rankText = null;
        }
        long userDirtyFlags = dirtyFlags & 0x9L;
        String headImg;
        int age;
        int userId;
        int lv;
        String fanNumText;
        String friendNumText;
        String amountText;
        String attentionNumText;
        int gridListVisibility;
        int verifyIconVisibility;
        String sex;
        int vip_mode;
        String signature;
        String nickname;
        if (userDirtyFlags != 0) {
            int fanNum;
            int friendNum;
            List<String> featureWall;
            int attentionNum;
            int amount;
            // A null bean binds zero counts, shown as the text "0" by String.valueOf, along with
            // null names, image and sex and an empty feature wall.
            if (userInfo != null) {
                headImg = userInfo.headImg;
                age = userInfo.age;
                userId = userInfo.userId;
                fanNum = userInfo.fanNum;
                friendNum = userInfo.friendNum;
                featureWall = userInfo.featureWall;
                amount = userInfo.amount;
                lv = userInfo.lv;
                vip_mode = userInfo.vip_mode;
                attentionNum = userInfo.attentionNum;
                nickname = userInfo.nickname;
                signature = userInfo.signature;
                sex = userInfo.sex;
            }
            else {
                amount = 0;
                lv = 0;
                signature = null;
                fanNum = 0;
                friendNum = 0;
                age = 0;
                userId = 0;
                featureWall = null;
                headImg = null;
                nickname = null;
                vip_mode = 0;
                attentionNum = 0;
                sex = null;
            }
            fanNumText = String.valueOf(fanNum);
            friendNumText = String.valueOf(friendNum);
            // The feature wall decides which of two views shows: empty gives gridList GONE and
            // verifyIcon VISIBLE, and non-empty gives the reverse.
            boolean featureWallEmpty = CollectionUtils.isEmpty(featureWall);
            amountText = String.valueOf(amount);
            attentionNumText = String.valueOf(attentionNum);
            if (userDirtyFlags != 0) {
                if (featureWallEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            gridListVisibility = featureWallEmpty ? View.GONE : View.VISIBLE;
            verifyIconVisibility = featureWallEmpty ? View.VISIBLE : View.GONE;
        }
        else {
            // These defaults only fill the variables; nothing uses them, because the user views
            // are set under the same 0x9 test below.
            vip_mode = 0;
            attentionNumText = null;
            lv = 0;
            signature = null;
            nickname = null;
            fanNumText = null;
            friendNumText = null;
            age = 0;
            userId = 0;
            amountText = null;
            verifyIconVisibility = 0;
            sex = null;
            headImg = null;
            gridListVisibility = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Each view gets exactly the value passed here, and view names differ from the fields
            // they show (idText receives amount, likesText the nickname), so trace by these calls
            // when moving a value.
            TextViewBindingAdapter.setText(this.idText, amountText);
            TextViewBindingAdapter.setText(this.ageText, attentionNumText);
            TextViewBindingAdapter.setText(this.followText, fanNumText);
            TextViewBindingAdapter.setText(this.fansText, friendNumText);
            // The avatar receives user id 0 here, while userId goes to idView two lines below.
            HeadView.bindHead(this.avatarView, 0, headImg, vip_mode, false);
            LevelView.bindLevel(this.levelView, lv, false);
            IdView.bindUserId(this.idView, userId);
            TextViewBindingAdapter.setText(this.likesText, nickname);
            SexAgeView.bindSexAge(this.sexAgeView, sex, age);
            TextViewBindingAdapter.setText(this.cityText, signature);
            this.verifyIcon.setVisibility(verifyIconVisibility);
            this.gridList.setVisibility(gridListVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The vip-derived string is written into nicknameView; the nickname itself goes to
            // likesText above.
            TextViewBindingAdapter.setText(this.nicknameView, vipText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.rankText, rankText);
            this.rankText.setVisibility(rankVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

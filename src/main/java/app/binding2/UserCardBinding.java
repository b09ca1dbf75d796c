/*
 * Binding for a user card that also observes its UserBean. setUser registers the bean as observed
 * field 0, stores it and marks bit 1, and a whole-object change notice from the bean marks bit 1
 * again through onFieldChange and onUserChanged. When bit 1 or the full-refresh bit 2 is set,
 * executeBindings derives texts, colours, drawables and visibilities from the bean and writes them
 * to seven views. dirtyFlags is guarded by synchronizing on this.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.common.data.bean.UserBean;

import torvoza.mi.tplayer.view.HeadView;

import app.util.TextFormatter;

public class UserCardBinding extends UserInfoBinding3 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;

    public UserCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, all come from layout tags since viewIds is null. The constructor
        // passes slots 1 to 7 to the parent and keeps slot 0 as rootLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    public UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // A field count of 1 reserves the single observer slot that setUser fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1,
                (TextView) objects[7],
                (TextView) objects[4],
                (HeadView) objects[1],
                (TextView) objects[2],
                (TextView) objects[3],
                (TextView) objects[6],
                (TextView) objects[5]);
        this.nameText.setTag(null);
        this.signText.setTag(null);
        this.headView.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.levelText.setTag(null);
        this.followText.setTag(null);
        this.fansText.setTag(null);
        this.likeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(@Nullable UserBean userBean) {
        // Registering before the assignment moves the listener from any previous bean to the new
        // one; a null bean just drops the old registration.
        updateRegistration(0, userBean);
        this.user = userBean;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other local id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onUserChanged((UserBean) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (2 == variableId) {
            setUser((UserBean) value);
        } else {
            handled = false;
        }
        return handled;
    }

    public final boolean onUserChanged(UserBean user, int fieldId) {
        // Field id 0 is the data-binding id for a whole-object change, and returning true asks the
        // framework to rebind. A change to any single property returns false and leaves the card
        // as it was.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long savedDirtyFlags;
        synchronized (this) {
            savedDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        UserBean userItem = user;
        String sexRaw = null;
        String followLabel = null;
        String emotionText = null;
        String ageText = null;
        String heightWeightText = null;
        String avatarUrl = null;
        String nicknameText = null;
        String signatureText = null;
        int vipMode = 0;
        int userId = 0;
        int followColor = 0;
        int heightWeightVisibility = 0;
        Drawable followBg = null;
        Drawable genderIcon = null;

        // A null user keeps every raw value at 0 or null. The card then shows age 0, the
        // not-followed styling and whatever the formatters return for zero or null input.
        if ((savedDirtyFlags & 3) != 0) {
            int emotionVal = 0;
            int ageVal = 0;
            int followVal = 0;
            int statureVal = 0;
            int weightVal = 0;
            if (userItem != null) {
                emotionVal = userItem.emotion;
                vipMode = userItem.vip_mode;
                avatarUrl = userItem.headImg;
                nicknameText = userItem.nickname;
                ageVal = userItem.age;
                userId = userItem.userId;
                signatureText = userItem.signature;
                followVal = userItem.attention;
                sexRaw = userItem.sex;
                statureVal = userItem.stature;
                weightVal = userItem.weight;
            }
            emotionText = TextFormatter.formatMarriageStatus(emotionVal);
            ageText = String.valueOf(ageVal);
            // Only an attention value of exactly 1 counts as followed; 0, 2 or any other value
            // selects the other colour, background and label.
            boolean isFollowed = followVal == 1;
            boolean isMale = TextFormatter.isMale(sexRaw);
            heightWeightText = TextFormatter.formatHeightWeight(statureVal, weightVal);
            if ((savedDirtyFlags & 3) != 0) {
                savedDirtyFlags |= isFollowed ? 32L | 512L | 2048L : 16L | 256L | 1024L;
            }
            if ((savedDirtyFlags & 3) != 0) {
                savedDirtyFlags |= isMale ? 128L : 64L;
            }

            // The follow colour, background and label all go to nameText. The gender drawable is
            // loaded with followText's context because it is drawn on followText.
            followColor = ViewDataBinding.getColorFromResource(this.nameText, isFollowed ? 2131099770 : 2131099736);
            followBg = AppCompatResources.getDrawable(this.nameText.getContext(),
                    isFollowed ? 2131230816 : 2131230821);
            followLabel = this.nameText.getResources().getString(isFollowed ? 2131821407 : 2131821406);
            genderIcon = AppCompatResources.getDrawable(this.followText.getContext(),
                    isMale ? 2131230824 : 2131231095);

            boolean heightWeightEmpty = TextFormatter.isEmpty(heightWeightText);
            if ((savedDirtyFlags & 3) != 0) {
                savedDirtyFlags |= heightWeightEmpty ? 8L : 4L;
            }
            // If formatHeightWeight returns non-empty text, likeText is VISIBLE and shows it;
            // empty text hides likeText.
            heightWeightVisibility = heightWeightEmpty ? View.GONE : View.VISIBLE;
        }

        if ((savedDirtyFlags & 3) != 0) {
            this.nameText.setTextColor(followColor);
            TextViewBindingAdapter.setText(this.nameText, followLabel);
            ViewBindingAdapter.setBackground(this.nameText, followBg);
            TextViewBindingAdapter.setText(this.signText, emotionText);
            // The remaining writes put the marital status in signText, the nickname in levelText,
            // the age with the gender icon in followText and the signature in fansText.
            HeadView.loadHead(this.headView, userId, avatarUrl, vipMode, false);
            TextViewBindingAdapter.setText(this.levelText, nicknameText);
            TextViewBindingAdapter.setText(this.followText, ageText);
            TextViewBindingAdapter.setDrawableLeft(this.followText, genderIcon);
            TextViewBindingAdapter.setText(this.fansText, signatureText);
            this.likeText.setVisibility(heightWeightVisibility);
            TextViewBindingAdapter.setText(this.likeText, heightWeightText);
        }
    }
}

/*
 * Shows a user's profile details: a UserBean is registered as observable, and executeBindings
 * copies its fields into city, age, marriage, height, weight, nickname, gender and signature text
 * views plus the avatar. setUser and change notifications on the bean set bit 0x1, invalidateAll
 * sets 0x2, and either bit makes executeBindings read the bean and write every bound view. Numeric
 * fields go through TextFormatter before the text is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.UserBean;

import app.R;
import app.util.TextFormatter;
import torvoza.mi.tplayer.view.FlowLayout;
import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.TitleBarView;

public class UserInfoBinding4 extends UserProfileBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;


    // views
    @NonNull
    public final ConstraintLayout root;

    static {
        sIncludes = null;

        // Id-only views take slots 10 to 27, so mapBindings is given 28; slots 1 to 9 come from
        // view tags and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 10);
        sViewsWithIds.put(R.id.distanceText, 11);
        sViewsWithIds.put(R.id.nicknameText, 12);
        sViewsWithIds.put(R.id.chatText, 13);
        sViewsWithIds.put(R.id.checkBox, 14);
        sViewsWithIds.put(R.id.statusText, 15);
        sViewsWithIds.put(R.id.followFl, 16);
        sViewsWithIds.put(R.id.followText, 17);
        sViewsWithIds.put(R.id.arrowImg, 18);
        sViewsWithIds.put(R.id.friendText, 19);
        sViewsWithIds.put(R.id.scanText, 20);
        sViewsWithIds.put(R.id.pays, 21);
        sViewsWithIds.put(R.id.labelText, 22);
        sViewsWithIds.put(R.id.feedText, 23);
        sViewsWithIds.put(R.id.infoText, 24);
        sViewsWithIds.put(R.id.signatureText, 25);
        sViewsWithIds.put(R.id.tagFl, 26);
        sViewsWithIds.put(R.id.banner, 27);
    }

    public UserInfoBinding4(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 28, sIncludes, sViewsWithIds));
    }

    public UserInfoBinding4(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so each cast must
        // stay paired with its slot; local field count 1 is the single observed user.
        super(component, root, 1, (TextView) bindings[27], (TextView) bindings[9], (TextView) bindings[23],
                (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[26],
                (TextView) bindings[8], (FlowLayout) bindings[18], (TextView) bindings[12],
                (ImageView) bindings[13], (HeadView) bindings[1], (TextView) bindings[24],
                (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[2],
                (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[4], (TextView) bindings[15],
                (TextView) bindings[3], (FrameLayout) bindings[17], (TextView) bindings[16], (ImageView) bindings[20], (TextView) bindings[19],
                (TitleBarView) bindings[10], (TextView) bindings[25], (TextView) bindings[7]);


        // Clears the layout tags that mapBindings read, leaving each bound view's tag free.
        cityText.setTag(null);
        ageText.setTag(null);
        marriageText.setTag(null);
        avatarView.setTag(null);
        heightText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        nicknameText.setTag(null);
        genderText.setTag(null);
        signatureText.setTag(null);
        incomeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(@Nullable UserBean user) {
        // Registers the bean as local field 0 so its change notifications come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            // Bit 0x1 marks the user; property id 2 matches the id setVariable routes to setUser.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public final boolean userFieldChanged(UserBean object, int fieldId) {
        // Only field id 0 sets 0x1; any other field id returns false and causes no rebind.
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
            // 0x2 is the full-refresh bit; assigning it also replaces the initial -1 left by the
            // field initializer.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so a setter that runs during binding leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCityName = null;
        java.lang.String userHeadImg = null;
        java.lang.String userNickname = null;
        java.lang.String userSignature = null;
        int userEmotion = 0;
        int userAge = 0;
        int userStature = 0;
        java.lang.String userSex = null;
        int userWeight = 0;
        UserBean user = this.user;
        java.lang.String textFormatterFormatWeightUserWeight = null;
        java.lang.String textFormatterFormatHeightUserStature = null;
        java.lang.String textFormatterFormatMarriageStatusUserEmotion = null;
        java.lang.String stringValueOfUserAge = null;

        // Either bit (0x1 user, 0x2 full refresh) triggers the read. With a null user every local
        // keeps its default, so text views receive null and the formatters get 0; age then shows
        // "0" because String.valueOf(0) is "0".
        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                // read user.cityName
                userCityName = user.cityName;
                // read user.emotion
                userEmotion = user.emotion;
                // read user.headImg
                userHeadImg = user.headImg;
                // read user.nickname
                userNickname = user.nickname;
                // read user.age
                userAge = user.age;
                // read user.signature
                userSignature = user.signature;
                // read user.sex
                userSex = user.sex;
                // read user.stature
                userStature = user.stature;
                // read user.weight
                userWeight = user.weight;
            }


            // read TextFormatter.formatMarriageStatus(user.emotion)
            textFormatterFormatMarriageStatusUserEmotion = TextFormatter.formatMarriageStatus(userEmotion);
            // read String.valueOf(user.age)
            stringValueOfUserAge = String.valueOf(userAge);

            // read TextFormatter.formatHeight(user.stature)
            textFormatterFormatHeightUserStature = app.util.TextFormatter.formatHeight(userStature);
            // read TextFormatter.formatWeight(user.weight)
            textFormatterFormatWeightUserWeight = app.util.TextFormatter.formatWeight(userWeight);
        }

        // Same mask as the read block, so views are written only in passes where the values were
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, userCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, stringValueOfUserAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marriageText, textFormatterFormatMarriageStatusUserEmotion);
            torvoza.mi.tplayer.view.HeadView.bindHead(this.avatarView, 0, userHeadImg, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightText, textFormatterFormatHeightUserStature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, userSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureText, userSignature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeText, textFormatterFormatWeightUserWeight);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is known; any other id returns false and nothing is stored.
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
                // Local field 0 is the user registered in setUser.
                return userFieldChanged((UserBean) object, fieldId);
        }
        return false;
    }

}

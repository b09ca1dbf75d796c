/*
 * Binds one PraiseBean to a list row made of avatar, level, time, nickname and sex/age views.
 * setPraise stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings takes the
 * flags under the lock, copies the bean's fields into locals and updates all five views in one
 * pass. A bean change and a full rebind both refresh every view, since every step uses mask 0x3.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.data.bean.PraiseBean;

import app.util.DateUtils;
import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.SexAgeView;

public class PraiseItemBindingImpl extends PraiseItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is reached by id alone; each one is found through a
     * binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final torvoza.mi.tplayer.view.LevelView levelView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final TextView timeText;
    // dirty flags: 0x1 praise, 0x2 full rebind
    public long dirtyFlags = -1L;

    public PraiseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, head, nickname, sex/age, level and time views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PraiseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (torvoza.mi.tplayer.view.HeadView) bindings[1]
            , (android.widget.TextView) bindings[2]
                , (SexAgeView) bindings[3]
        );
        // Tags are cleared once mapBindings has matched the views.
        this.headView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelView = (torvoza.mi.tplayer.view.LevelView) bindings[4];
        this.levelView.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        this.sexAgeView.setTag(null);
        setRootTag(root);
        // Starts as a full rebind, so the first pass runs with a null bean and shows defaults
        // until setPraise is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 matches the shared mask 0x3, so the next pass rebinds every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPraise(@Nullable PraiseBean Praise) {
        this.praise = Praise;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 2 is the property id that setVariable also maps to setPraise.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every view in this pass comes from the same bean even if setPraise runs
        // meanwhile.
        PraiseBean mPraise = this.praise;
        int praiseLv = 0;
        int praiseVip_mode = 0;
        java.lang.String praiseSex = null;
        int praiseAge = 0;
        java.lang.String praiseNickname = null;
        int praiseUserId = 0;
        java.lang.String praiseHeadImg = null;
        // creation time in seconds
        long praiseCreateTime = 0L;
        java.lang.String timeVO = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the locals keep their defaults: zeros, null strings and a zero
            // time.
            if (mPraise != null) {
                // read praise.lv
                praiseLv = mPraise.lv;
                // read praise.vip_mode
                praiseVip_mode = mPraise.vip_mode;
                // read praise.sex
                praiseSex = mPraise.sex;
                // read praise.age
                praiseAge = mPraise.age;
                // read praise.nickname
                praiseNickname = mPraise.nickname;
                // read praise.userId
                praiseUserId = mPraise.userId;
                // read praise.headImg
                praiseHeadImg = mPraise.headImg;
                // read praise.createTime
                praiseCreateTime = mPraise.createTime;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // createTime holds seconds, so it is scaled to milliseconds: 60 becomes 60000; a null
            // bean passes 0.
            timeVO = DateUtils.formatDate(praiseCreateTime * 1000L, "MM-dd HH:mm");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The view helpers receive raw values, and the level, avatar and sex/age display is
            // left to these static methods.
            HeadView.bindHead(this.headView, praiseUserId, praiseHeadImg, praiseVip_mode, false);
            LevelView.bindLevel(this.levelView, praiseLv, false);
            TextViewBindingAdapter.setText(this.timeText, timeVO);
            TextViewBindingAdapter.setText(this.nicknameText, praiseNickname);
            SexAgeView.bindSexAge(this.sexAgeView, praiseSex, praiseAge);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // A value that is not a PraiseBean fails the cast with ClassCastException.
            setPraise((PraiseBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

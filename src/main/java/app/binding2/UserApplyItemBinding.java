/*
 * Binds a UserApplyBean to an item showing an avatar, nickname, formatted content and relative
 * time, with agree and refuse views held by ApplyBinding. setApplyBean, directly or through
 * setVariable, stores the bean, sets bit 0x1 and schedules executeBindings. That pass reads the
 * bean's fields, formats the content and time, and writes the results to the views. Bit 0x2 marks
 * a full rebind, and either bit triggers the same writes.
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

import app.util.DateUtils;
import app.util.TextFormatter;

import com.common.data.bean.UserApplyBean;

import torvoza.mi.tplayer.view.HeadView;

public class UserApplyItemBinding extends ApplyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are found by id, slots 1 to 4 come from binding tags, and slot 0 is the
        // root.
        sViewsWithIds.put(2131296344, 5);
        sViewsWithIds.put(2131296875, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    // Bit flags of pending changes; -1 forces a full first bind
    public long dirtyFlags = -1;

    public UserApplyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public UserApplyItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[5] /*agreeView*/, (HeadView) bindings[1] /*avatarView*/, (TextView) bindings[4] /*contentView*/, (TextView) bindings[2] /*nameView*/, (TextView) bindings[6] /*refuseView*/, (TextView) bindings[3] /*timeView*/);
        // Only the tagged views and the root have their binding tags cleared; the two views found
        // by id are left as they are.
        avatarView.setTag(null);
        contentView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        nameView.setTag(null);
        timeView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
            // Id 2 maps to setApplyBean and the value is cast to UserApplyBean, so another type
            // throws ClassCastException; every other id returns false.
            if (2 == variableId) {
                setApplyBean((UserApplyBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setApplyBean(@Nullable UserApplyBean applyBean) {
        this.applyBean = applyBean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies callbacks with the id that setVariable routes here, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that bits set during this pass survive to the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.common.data.bean.UserApplyBean applyBean = this.applyBean;
        java.lang.String applyBeanContent = null;
        int applyBeanVipMode = 0;
        java.lang.String applyBeanHeadImg = null;
        java.lang.String applyBeanNickname = null;
        int applyBeanUserId = 0;
        long applyBeanTemp = 0;
        java.lang.String applyBeanContentRemark = null;
        java.lang.String applyBeanTempTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean the strings stay null and the numbers stay 0, and those
                // defaults still go through the formatters and loadHead.
                if (applyBean != null) {
                    applyBeanContent = applyBean.content;
                    applyBeanVipMode = applyBean.vip_mode;
                    applyBeanHeadImg = applyBean.headImg;
                    applyBeanNickname = applyBean.nickname;
                    applyBeanUserId = applyBean.userId;
                    applyBeanTemp = applyBean.temp;
                }
                applyBeanContentRemark = TextFormatter.formatRemark(applyBeanContent);
                applyBeanTempTime = DateUtils.formatRelativeTime(applyBeanTemp);
        }
        // Example: a new bean after construction gives 0x2 | 0x1 = 0x3, which passes the mask, so
        // avatar, content, name and time are all refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {
                // loadHead receives userId, headImg and vip_mode from the bean, with false as the
                // last argument.
                HeadView.loadHead(this.avatarView, applyBeanUserId, applyBeanHeadImg, applyBeanVipMode, false);
                TextViewBindingAdapter.setText(this.contentView, applyBeanContentRemark);
                TextViewBindingAdapter.setText(this.nameView, applyBeanNickname);
                TextViewBindingAdapter.setText(this.timeView, applyBeanTempTime);
        }
    }
}

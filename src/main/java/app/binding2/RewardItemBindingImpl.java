/*
 * Fills a reward list row from one reward item. Its icon goes to an image view, its task name and
 * description to two text views, and its signed amount to a third text view whose color and
 * background depend on whether the item's status equals 1. setRewardItem or setVariable flags a
 * change and requests a rebind. executeBindings reads and clears the flags under the lock, derives
 * every value from a local copy of the item, then writes them all in one block.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class RewardItemBindingImpl extends RewardItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView taskDescView;

    public RewardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 the root, 1 image, 2 title, 3 the task description and 4
        // desc. None is looked up by id, since viewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public RewardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 4 go to the base class as image, title and desc. Slot 3 stays in this
        // class as taskDescView.
        super(bindingComponent, root, 0
            , (torvoza.mi.tplayer.view.PPImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared. setRootTag then tags the root with this binding, and
        // invalidateAll schedules the first full rebind.
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.taskDescView = (android.widget.TextView) bindings[3];
        this.taskDescView.setTag(null);
        this.title.setTag(null);
        this.desc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full refresh. Any nonzero value here makes executeBindings rewrite
                // all six view properties.
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is the reward item. Other ids return false and leave the binding
        // unchanged.
        if (2 == variableId) {
            setRewardItem((com.common.data.bean.RewardItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardItem(@Nullable com.common.data.bean.RewardItemBean RewardItem) {
        // The item is stored first, then 0x1 is set under the lock, property 2 is notified and a
        // rebind is scheduled. Null is allowed and is handled in executeBindings.
        this.mRewardItem = RewardItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Taking and zeroing the flags in one locked step means a later setRewardItem starts a
            // fresh cycle rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rewardItemStatus = 0;
        // Reading the field once means every value in this pass comes from the same item, even if
        // a setter runs meanwhile.
        com.common.data.bean.RewardItemBean rewardItem = this.mRewardItem;
        java.lang.String rewardItemTask_name = null;
        java.lang.String formatSignedRewardItemAmountBoolean0EmptyRewardItemAmountBoolean1 = null;
        android.graphics.drawable.Drawable descViewAndroidDrawableDrawableAndroidRCBlackRounded7dpBoolean0AndroidDrawableIcRewardWhite24dpBoolean1 = null;
        java.lang.String rewardItemIcon = null;
        java.lang.String rewardItemTask_desc = null;
        int rewardItemAmount = 0;
        boolean rewardItemIsStatusBoolean0StatusBooleanRewardItemStatus1 = false;
        int DescViewAndroidColorAndroidTextColorPrimaryDescViewAndroidColorAndroidXAstride8DescViewAndroidColorA02 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the defaults: status 0, amount 0, and null name, icon and
            // description.
            if(rewardItem != null) {
                // read rewardItem.status
                rewardItemStatus = rewardItem.status;
                // read rewardItem.task_name
                rewardItemTask_name = rewardItem.task_name;
                // read rewardItem.icon
                rewardItemIcon = rewardItem.icon;
                // read rewardItem.task_desc
                rewardItemTask_desc = rewardItem.task_desc;
                // read rewardItem.amount
                rewardItemAmount = rewardItem.amount;
            }


                // read rewardItem.status == 1
                rewardItemIsStatusBoolean0StatusBooleanRewardItemStatus1 = (rewardItemStatus) == (1);
                // read TextFormatter.formatSigned(rewardItem.amount)
                formatSignedRewardItemAmountBoolean0EmptyRewardItemAmountBoolean1 = app.util.TextFormatter.formatSigned(rewardItemAmount);
            if((dirtyFlags & 0x3L) != 0) {
                // The extra bits go only into the local copy. The drawable and color below are
                // picked from the same boolean directly.
                if(rewardItemIsStatusBoolean0StatusBooleanRewardItemStatus1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // background drawable chosen by rewardItem.status == 1
                descViewAndroidDrawableDrawableAndroidRCBlackRounded7dpBoolean0AndroidDrawableIcRewardWhite24dpBoolean1 = rewardItemIsStatusBoolean0StatusBooleanRewardItemStatus1 ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.desc.getContext(), 2131231101)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.desc.getContext(), 2131230820));
                // text color chosen by rewardItem.status == 1
                DescViewAndroidColorAndroidTextColorPrimaryDescViewAndroidColorAndroidXAstride8DescViewAndroidColorA02 = rewardItemIsStatusBoolean0StatusBooleanRewardItemStatus1 ? (getColorFromResource(desc, 2131099794)) : (getColorFromResource(desc, 2131099736));
        }
        // Worked cases: status 1 with amount 5 gives desc the text TextFormatter.formatSigned(5)
        // plus the first drawable and first color. Any other status, including a null item with
        // status 0 and amount 0, gives formatSigned of the amount plus the second drawable and
        // color.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon string, possibly null, goes to PPImageView.loadImageOptions with the fixed
            // arguments true, 0 and 0.
            torvoza.mi.tplayer.view.PPImageView.loadImageOptions(this.image, rewardItemIcon, true, 0, 0);
            TextViewBindingAdapter.setText(this.taskDescView, rewardItemTask_desc);
            TextViewBindingAdapter.setText(this.title, rewardItemTask_name);
            // The color, text and background of desc are all set on each rebind, so a new item
            // fully replaces the previous item's look.
            this.desc.setTextColor(DescViewAndroidColorAndroidTextColorPrimaryDescViewAndroidColorAndroidXAstride8DescViewAndroidColorA02);
            TextViewBindingAdapter.setText(this.desc, formatSignedRewardItemAmountBoolean0EmptyRewardItemAmountBoolean1);
            ViewBindingAdapter.setBackground(this.desc, descViewAndroidDrawableDrawableAndroidRCBlackRounded7dpBoolean0AndroidDrawableIcRewardWhite24dpBoolean1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardItem
        flag 1 (0x2L): null
      flag mapping end*/
}

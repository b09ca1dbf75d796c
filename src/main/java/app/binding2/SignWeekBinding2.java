/*
 * Concrete binding for a sign-week item: a LinearLayout container with two TextViews, driven by a
 * SignWeekBean. setSignWeek, or variable id 2, stores the bean and sets dirty bit 0x1;
 * invalidateAll sets 0x2. executeBindings reads name, status and amount, then styles the item by
 * whether status equals 1. That choice sets the shared text color, the container background, and
 * whether the amount is formatted by formatSigned (status 1) or formatPoints (otherwise). Higher
 * bits are set only on the local flag copy, to decide which amount string is built.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.TextFormatter;

public class SignWeekBinding2 extends SignWeekBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view used here is found through its binding tag, none by id alone.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    public long dirtyFlags = -1L;

    public SignWeekBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // Three slots: 0 the container, 1 and 2 the two TextViews.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SignWeekBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
        );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.weekContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setSignWeek((com.common.data.bean.SignWeekBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSignWeek(@Nullable com.common.data.bean.SignWeekBean SignWeek) {
        // Stores the bean before setting the bit under the lock, so a pass triggered by this bit
        // sees the new bean.
        this.mSignWeek = SignWeek;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.common.data.bean.SignWeekBean signWeek = this.mSignWeek;
        java.lang.String ruleName = null;
        android.graphics.drawable.Drawable weekContainerAndroidDrawableSignWeekBlueResWeekContainerAndroidDrawableSignWeekBgResId = null;
        // bindingAlias and weekContainerBindingAlias hold the same test, status == 1. The first
        // picks colors, background and which formatter runs; the second picks which formatted text
        // is shown.
        boolean bindingAlias = false;
        int signWeekStatus = 0;
        boolean weekContainerBindingAlias = false;
        int mboundView2AndroidColorColorPrimaryWeekTextDayColorGrayMboundView2AndroidColorColorPrimaryWeekTextDayColorGrayMboundView2AndroidColorColorPrimary = 0;
        int mboundView1AndroidColorColorPrimaryWeekTextDayColorGrayMboundView1AndroidColorColorPrimaryWeekTextDayColorGrayMboundView1AndroidColorColorPrimary = 0;
        int signWeekAmount = 0;
        java.lang.String formatPointsSignWeekAmount = null;
        java.lang.String formatSignedSignWeekAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean, name stays null and status stays 0, so the not-1 styling is
            // applied.
            if (signWeek != null) {
                // read signWeek.name
                ruleName = signWeek.name;
                // read signWeek.status
                signWeekStatus = signWeek.status;
            }


            // read signWeek.status == 1
            bindingAlias = (signWeekStatus == 1) ? true : false;
            weekContainerBindingAlias = (signWeekStatus == 1);
            // mark which amount text is needed below
            if ((dirtyFlags & 0x3L) != 0) {
                if (bindingAlias) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (weekContainerBindingAlias) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // Colors are resolved from resource ids against each view. The same pair of ids serves
            // both TextViews, so they always share one color.
            mboundView2AndroidColorColorPrimaryWeekTextDayColorGrayMboundView2AndroidColorColorPrimaryWeekTextDayColorGrayMboundView2AndroidColorColorPrimary = bindingAlias ? ViewDataBinding.getColorFromResource(mboundView2, 2131099736) : ViewDataBinding.getColorFromResource(mboundView2, 2131099770);
            mboundView1AndroidColorColorPrimaryWeekTextDayColorGrayMboundView1AndroidColorColorPrimaryWeekTextDayColorGrayMboundView1AndroidColorColorPrimary = bindingAlias ? ViewDataBinding.getColorFromResource(mboundView1, 2131099736) : ViewDataBinding.getColorFromResource(mboundView1, 2131099770);
            // AppCompatResources loads one of two drawable ids through the container's context,
            // chosen by the same status test.
            weekContainerAndroidDrawableSignWeekBlueResWeekContainerAndroidDrawableSignWeekBgResId = androidx.appcompat.content.res.AppCompatResources.getDrawable(weekContainer.getContext(), bindingAlias ? 2131231226 : 2131231296);
        }
        // 0xc0 is non-zero only when the branch above set a formatter bit. For example, status 1
        // and amount 5 give a flag with 0x80, so only formatSigned(5) is computed.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (signWeek != null) {
                // read signWeek.amount
                signWeekAmount = signWeek.amount;
            }


            if ((dirtyFlags & 0x40L) != 0) {
                // read TextFormatter.formatPoints(signWeek.amount)
                formatPointsSignWeekAmount = TextFormatter.formatPoints(signWeekAmount);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // read TextFormatter.formatSigned(signWeek.amount)
                formatSignedSignWeekAmount = TextFormatter.formatSigned(signWeekAmount);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setTextColor(mboundView1AndroidColorColorPrimaryWeekTextDayColorGrayMboundView1AndroidColorColorPrimaryWeekTextDayColorGrayMboundView1AndroidColorColorPrimary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ruleName);
            this.mboundView2.setTextColor(mboundView2AndroidColorColorPrimaryWeekTextDayColorGrayMboundView2AndroidColorColorPrimaryWeekTextDayColorGrayMboundView2AndroidColorColorPrimary);
            // Shows the string built for the same status, so the uncomputed one, which is still
            // null, is never displayed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, weekContainerBindingAlias ? formatSignedSignWeekAmount : formatPointsSignWeekAmount);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.weekContainer, weekContainerAndroidDrawableSignWeekBlueResWeekContainerAndroidDrawableSignWeekBgResId);
        }
    }

}

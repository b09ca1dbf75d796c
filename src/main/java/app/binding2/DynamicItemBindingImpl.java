/*
 * Binds an item layout to a DynamicBean and a selected flag, pushing the bean into the content,
 * option, title and comment views and into an included child binding. Each setter stores its
 * value, ORs a bit into dirtyFlags under the lock and requests a rebind. executeBindings then
 * takes and clears the flags and uses bit masks to refresh only the views that depend on what
 * changed. The child binding is invalidated, checked for pending work, executed and given the
 * lifecycle owner together with this one. The position, refreshing and comment-visible setters
 * accept a value but bind nothing.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.common.data.bean.DynamicBean;

import torvoza.mi.tplayer.view.DynamicItemCommentView;
import torvoza.mi.tplayer.view.DynamicItemContentView;
import torvoza.mi.tplayer.view.DynamicItemOptView;
import torvoza.mi.tplayer.view.DynamicItemTitleView;
import torvoza.mi.tplayer.view.PPImageView;

public class DynamicItemBindingImpl extends DynamicItemBinding4 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots are tracked; the root (index 0) holds one included layout, which mapBindings
        // places in slot 5.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes
                .setIncludes(0, new String[]{"layout_dynamic_item_temp_view"}, new int[]{5},
                        new int[]{2131493090});
        sViewsWithIds = new SparseIntArray();
        // One view is located by id into slot 6, which the constructor passes on as the avatar
        // view.
        sViewsWithIds.put(2131296691, 6);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DynamicItemCommentView commentView;

    /**
     * Bits: 0b1 included binding changed, 0b100 selected, 0b10000 bean, 0b1000000 full rebind. The
     * constructor's invalidateAll overwrites the initial -1.
     */
    public long dirtyFlags = -1L;

    public DynamicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes,
                sViewsWithIds));
    }

    public DynamicItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Slot mapping: 1 title, 2 content, 3 comment, 4 option, 5 included binding, 6 avatar, 0
        // root. A layout change needs these indexes and casts updated together.
        super(bindingComponent, root, 1, (DynamicItemContentView) bindings[2],
                (PPImageView) bindings[6], (DynamicItemOptView) bindings[4],
                (DynamicInfoBinding) bindings[5], (DynamicItemTitleView) bindings[1]);
        this.contentView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentView = (DynamicItemCommentView) bindings[3];
        this.commentView.setTag(null);
        this.optView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, even when this
        // binding's own flags are zero.
        if (tempViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which both masks in executeBindings include, so the
            // next pass refreshes every view.
            dirtyFlags = 0b1000000;
        }
        // Invalidates the included binding as well, so its views refresh on the same pass.
        tempViewBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0 raises bit 0b1. Other ids are ignored and return false.
     */
    public final boolean onTempViewChanged(DynamicInfoBinding TempView, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0b1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field slot 0 is the included binding, the only observed object in this layout.
        switch (localFieldId) {
            case 0:
                return onTempViewChanged((DynamicInfoBinding) obj, fieldId);
        }
        return false;
    }

    // No-op: this layout does not bind this variable.
    public void setPosition(int position) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids must match what the setters pass to notifyPropertyChanged: 45 for selected and 2
        // for the bean.
        if (29 == variableId) {
            setPosition((Integer) variable);
        } else if (45 == variableId) {
            setSelected((Boolean) variable);
        } else if (22 == variableId) {
            setRefreshing((Boolean) variable);
        } else if (2 == variableId) {
            setDynamicBean((DynamicBean) variable);
        } else if (20 == variableId) {
            setCommentVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // No-op: this layout does not bind this variable.
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void setDynamicBean(@Nullable DynamicBean DynamicBean) {
        // The bean is stored before the flag is raised, so the next executeBindings reads the new
        // value.
        this.dynamicBean = DynamicBean;
        synchronized (this) {
            dirtyFlags |= 0b10000;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // No-op: this layout does not bind this variable.
    public void setCommentVisible(boolean visible) {
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            dirtyFlags |= 0b100;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copies and clears the flags in one locked step, so a change made during this pass leaves
        // fresh bits for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean selected = this.selected;
        DynamicBean dynamicBean = this.dynamicBean;

        // 0b1010000 covers the bean and full-rebind bits. For example, after setSelected alone
        // flags is 0b100, and 0b100 & 0b1010000 is 0, so these four bindings are skipped.
        if ((flags & 0b1010000) != 0) {
            DynamicItemContentView.bindBean(this.contentView, dynamicBean);
            DynamicItemOptView.bindBean(this.optView, dynamicBean);
            this.tempViewBinding.setDynamicBean(dynamicBean);
            DynamicItemTitleView.bindBean(this.titleView, dynamicBean);
        }
        // The comment view depends on both values: 0b100 & 0b1010100 is 0b100, so a selection
        // change rebinds only this view.
        if ((flags & 0b1010100) != 0) {
            DynamicItemCommentView.bindComment(this.commentView, dynamicBean, selected);
        }
        // Runs the included binding on every pass, whatever the flags, so it applies the bean
        // handed to it just above.
        ViewDataBinding.executeBindingsOn(this.tempViewBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner.
        tempViewBinding.setLifecycleOwner(lifecycleOwner);
    }

}

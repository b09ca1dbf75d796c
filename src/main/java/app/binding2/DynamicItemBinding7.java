/*
 * Binds one dynamic item: a DynamicBean and a selected flag feed the title, content, option and
 * comment views plus an included header binding. Setters store the value, set a bit in
 * mDirtyFlags, notify the property id and request a rebind. executeBindings later snapshots and
 * clears the bits and rebinds only the views whose masks match. The included binding is kept in
 * step by forwarding invalidateAll, pending checks, the lifecycle owner and execution to it.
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

import app.R;
import torvoza.mi.tplayer.view.DynamicItemCommentView;
import torvoza.mi.tplayer.view.DynamicItemContentView;
import torvoza.mi.tplayer.view.DynamicItemOptView;
import torvoza.mi.tplayer.view.DynamicItemTitleView;

public class DynamicItemBinding7 extends DynamicItemBinding6 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final DynamicItemCommentView commentView;

    static {
        // The root (index 0) includes one layout whose binding lands in slot 5; with no id-only
        // views, the other slots come from view tags, so 6 slots are mapped.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_dynamic_item_temp_view"},
                new int[] {5},
                new int[] {R.layout.layout_dynamic_item_temp_view});
        sViewsWithIds = null;
    }


    public DynamicItemBinding7(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public DynamicItemBinding7(DataBindingComponent component, View root, Object[] bindings) {
        // Local field count 1 matches the one observed field handled in onFieldChange. Slots: 1
        // title, 2 content, 3 comment, 4 option, 5 included binding.
        super(component, root, 1, (DynamicItemContentView) bindings[2],
                (DynamicItemOptView) bindings[4],
                (DynamicInfoBinding) bindings[5],
                (DynamicItemTitleView) bindings[1]);

        contentView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        commentView = (DynamicItemCommentView) bindings[3];
        commentView.setTag(null);
        optView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDynamic(@Nullable DynamicBean dynamic) {
        this.dynamicBean = dynamic;
        synchronized (this) {
            // Bit 0x10 marks the bean; property id 2 below is the same id setVariable routes to
            // this setter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 0x4 marks the selection, which only the comment view depends on.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public final boolean tempViewChanged(app.binding2.DynamicInfoBinding object, int fieldId) {
        // Only field id 0 marks the included binding with bit 0x1; other ids return false and
        // leave the flags alone.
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

        // The included binding keeps its own flags, so a pending change there also counts as
        // pending here.
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit and both masks in executeBindings include it, so every
            // view is rebound; assigning it also replaces the initial -1.
            mDirtyFlags = 0x40L;
        }

        // Invalidating the included binding too makes its next execution a full refresh as well.
        headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean selected = false;
        DynamicBean dynamic = null;
        synchronized (this) {
            // Copy and clear under the lock so setters called during binding set fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selected = this.selected;
        dynamic = this.dynamicBean;

        // 0x50 is bean (0x10) or full refresh (0x40). Example: setSelected alone leaves 0x4, and
        // 0x4 & 0x50 is 0, so these four views are skipped.
        if ((dirtyFlags & 0x50L) != 0) {

                torvoza.mi.tplayer.view.DynamicItemContentView.bindBean(this.contentView, dynamic);
                torvoza.mi.tplayer.view.DynamicItemOptView.bindBean(this.optView, dynamic);
                headerBar.setDynamicBean(dynamic);
                torvoza.mi.tplayer.view.DynamicItemTitleView.bindBean(this.titleView, dynamic);
        }
        // 0x54 adds the selection bit, since the comment view takes both the bean and the selected
        // flag; with only 0x4 set, 0x4 & 0x54 is 4.
        if ((dirtyFlags & 0x54L) != 0) {

                torvoza.mi.tplayer.view.DynamicItemCommentView.bindComment(this.commentView, dynamic, selected);
        }

        // Runs regardless of the flags; the included binding decides from its own state what needs
        // writing.
        executeBindingsOn(headerBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids match those passed to notifyPropertyChanged in the setters (2 bean, 45 selected);
        // ids not listed return false.
        if (29 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (45 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (22 == variableId) {
            setTopVisible((java.lang.Boolean) variable);
        } else if (2 == variableId) {
            setDynamic((DynamicBean) variable);
        } else if (20 == variableId) {
            setOptVisible((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; its changes go to tempViewChanged.
                return tempViewChanged((app.binding2.DynamicInfoBinding) object, fieldId);
        }
        return false;
    }

    public void setOptVisible(boolean optVisible) {}

    public void setTopVisible(boolean topVisible) {}

    public void setPosition(int position) {}

}

/*
 * Binds a DynamicBean and an opened flag onto a row of title, content, recycler, option and
 * comment views, plus an included child binding held as headerBinding. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose mask matches. Bit 0x10
 * marks the item, 0x4 the opened flag, 0x40 a full invalidation and 0x1 a change reported by the
 * child binding. The child is invalidated, checked for pending work and given the lifecycle owner
 * along with this binding.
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

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.DynamicItemCommentView;
import torvoza.mi.tplayer.view.DynamicItemContentView;
import torvoza.mi.tplayer.view.DynamicItemOptView;
import torvoza.mi.tplayer.view.DynamicItemRecyclerViewView;
import torvoza.mi.tplayer.view.DynamicItemTitleView;

public class DynamicItemBinding5 extends DynamicItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    static {
        // Seven binding slots; the root in slot 0 includes the child layout, whose binding lands
        // in slot 6 and goes to the base constructor as the header binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_dynamic_item_temp_view"},
            new int[] {6},
            new int[] {R.layout.layout_dynamic_item_temp_view});
    }
    // views
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final DynamicItemCommentView commentView;

    public DynamicItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Because sViewsWithIds is null, mapBindings finds every bound view by its binding tag,
        // not by resource id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DynamicItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; onFieldChange uses slot 0 for the child
        // binding.
        super(bindingComponent, root, 1
            , (DynamicItemContentView) bindings[2]
            , (DynamicItemRecyclerViewView) bindings[3]
            , (DynamicItemOptView) bindings[5]
            , (DynamicInfoBinding) bindings[6]
            , (DynamicItemTitleView) bindings[1]
            );
        // Clearing the tags that mapBindings used to locate the views leaves those tags free for
        // other use.
        this.contentView.setTag(null);
        this.recyclerView.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.commentView = (DynamicItemCommentView) bindings[4];
        this.commentView.setTag(null);
        this.optView.setTag(null);
        this.titleView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the full-invalidation state so the first executeBindings pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone matches both the 0x50 and 0x54 masks in
                // executeBindings, so every view is rebound.
                mDirtyFlags = 0x40L;
        }
        // The child keeps its own dirty state, so it must be invalidated separately to redraw its
        // views.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too, because executeBindings also runs
        // the child's bindings.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller can tell the variable was not taken;
        // a null for the int or boolean ids throws NullPointerException on unboxing.
        if (29 == variableId) {
            setPosition((int) variable);
        }
        else if (45 == variableId) {
            setOpened((boolean) variable);
        }
        else if (22 == variableId) {
            setFavorite((boolean) variable);
        }
        else if (2 == variableId) {
            setItem((DynamicBean) variable);
        }
        else if (20 == variableId) {
            setLike((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DynamicBean Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x10 falls in both masks of executeBindings, so a new item rebinds every view,
            // the comment view included.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOpened(boolean Opened) {
        this.opened = Opened;
        synchronized(this) {
            // Bit 0x4 is only in the 0x54 mask: setOpened alone yields flags 0x4, 0x4 & 0x50 is 0,
            // so only the comment view is rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    // these variables are not used by the layout
    public void setLike(boolean Like) {
    }
    public void setFavorite(boolean Favorite) {
    }
    public void setPosition(int Position) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the child binding; no other slot is observed, so any other id returns
                // false.
                return onTempChanged((DynamicInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTempChanged(DynamicInfoBinding Temp, int fieldId) {
        // Only field id 0, the whole-object notice, sets bit 0x1; other ids return false and
        // request nothing.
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
            // Reading and zeroing under the lock means a setter called during binding sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean opened = this.opened;
        DynamicBean item = this.item;
        // Example: after setItem the flags are 0x10; 0x10 & 0x54 is 0x10, nonzero, so bindComment
        // runs with the new item and the current opened value.
        long commentDirtyFlags = dirtyFlags & 0x54L;
        if ((dirtyFlags & 0x50L) != 0) {
            DynamicItemContentView.bindBean(this.contentView, item);
            DynamicItemRecyclerViewView.bindBean(this.recyclerView, item);
            DynamicItemOptView.bindBean(this.optView, item);
            this.headerBinding.setDynamicBean(item);
            DynamicItemTitleView.bindBean(this.titleView, item);
        }
        if (commentDirtyFlags != 0) {
            // The comment view takes both the item and the opened state, so it is refreshed when
            // either one changes.
            DynamicItemCommentView.bindComment(this.commentView, item, opened);
        }
        // Runs after headerBinding.setDynamicBean, so the child binds the new item in this same pass.
        executeBindingsOn(this.headerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

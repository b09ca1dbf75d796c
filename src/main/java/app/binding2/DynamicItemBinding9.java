/*
 * Binds a DynamicBean and a showOpt flag to a feed item layout. Its views are split between the
 * superclass and this class, and one included layout is held as dynamicItemHeader. Setters store a
 * value, set a bit in dirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits and pushes only the affected values into the views. Invalidation, lifecycle owner,
 * pending-binding checks and execution are all forwarded to the included header binding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DynamicItemBinding9 extends DynamicItemBinding8 {
    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include under the root. The named layout goes into slot 5 and becomes dynamicItemHeader.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_dynamic_item_temp_view"},
            new int[] {5},
            new int[] {2131493090});
        // These views are found by resource id rather than by binding tag, and each id maps to its
        // slot in the array that mapBindings fills (slots 6 to 8 here).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296689, 6);
        sViewsWithIds.put(2131296691, 7);
        sViewsWithIds.put(2131297231, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final torvoza.mi.tplayer.view.DynamicItemCommentView commentView;
    /**
     * Bits: 0x1 means the header reported a change, 0x4 showOpt, 0x10 dynamicItem and 0x40 full
     * invalidation. Every read and write after construction happens under synchronized(this).
     */
    public long dirtyFlags = -1;
    public DynamicItemBinding9(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 4 are tagged views, 5 is the included layout and 6 to 8
        // are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DynamicItemBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included header, whose
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (torvoza.mi.tplayer.view.DynamicItemContentView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (torvoza.mi.tplayer.view.PPImageView) bindings[7]
            , (torvoza.mi.tplayer.view.DynamicItemOptView) bindings[4]
            , (app.binding2.DynamicInfoBinding) bindings[5]
            , (torvoza.mi.tplayer.view.DynamicItemTitleView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views now that direct references
        // are held.
        this.dynamicItemContent.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentView = (torvoza.mi.tplayer.view.DynamicItemCommentView) bindings[3];
        this.commentView.setTag(null);
        this.optView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view even before any variable is
        // set.
        invalidateAll();
    }
    /**
     * Sets 0x40, which matches both masks in executeBindings. It also invalidates the header so
     * its own bindings are redone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        dynamicItemHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or the included header still has bindings to
     * execute.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (dynamicItemHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false only for ids this layout does not know.
     * The casts unbox, so a null for an int or boolean id throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setPosition((int) variable);
        }
        else if (45 == variableId) {
            setShowOpt((boolean) variable);
        }
        else if (22 == variableId) {
            setLiked((boolean) variable);
        }
        else if (2 == variableId) {
            setDynamicItem((com.common.data.bean.DynamicBean) variable);
        }
        else if (20 == variableId) {
            setCommentVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
    }
    /**
     * Each real setter follows the same order: store the value, set its dirty bit under the lock,
     * notify listeners of the property id, then schedule a rebind.
     */
    @Override
    public void setShowOpt(boolean ShowOpt) {
        this.mShowOpt = ShowOpt;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setLiked(boolean Liked) {
    }
    public void setCommentVisible(boolean CommentVisible) {
    }
    @Override
    public void setDynamicItem(@Nullable com.common.data.bean.DynamicBean DynamicItem) {
        this.mDynamicItem = DynamicItem;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dynamicItemHeader.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Local field 0 is the included header; any other id is ignored and reported as no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTempViewChanged((DynamicInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks 0x1, and returning true asks the framework for
     * a rebind. Bit 0x1 matches neither mask in executeBindings, so such a pass only runs the
     * header's own bindings.
     */
    public final boolean onTempViewChanged(DynamicInfoBinding TempView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the field under the lock means a setter that runs mid-pass sets
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showOpt = this.mShowOpt;
        com.common.data.bean.DynamicBean dynamicItem = this.mDynamicItem;;

        // 0x50 means dynamicItem or full invalidation. Example: after only setShowOpt the snapshot
        // is 0x4, so this block is skipped and only the comment view below is rebound.
        if ((dirtyFlags & 0x50L) != 0) {
            torvoza.mi.tplayer.view.DynamicItemContentView.bindBean(this.dynamicItemContent, dynamicItem);
            torvoza.mi.tplayer.view.DynamicItemOptView.bindBean(this.optView, dynamicItem);
            this.dynamicItemHeader.setDynamicBean(dynamicItem);
            torvoza.mi.tplayer.view.DynamicItemTitleView.bindBean(this.titleView, dynamicItem);
        }
        // 0x54 adds showOpt, because the comment view depends on both the bean and the flag.
        if ((dirtyFlags & 0x54L) != 0) {
            torvoza.mi.tplayer.view.DynamicItemCommentView.bindComment(this.commentView, dynamicItem, showOpt);
        }
        // Runs last so the header binds with the bean set on it above.
        executeBindingsOn(dynamicItemHeader);
    }
}

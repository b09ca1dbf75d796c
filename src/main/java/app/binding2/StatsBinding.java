/*
 * Shows three counters held in the superclass (page, pageSize and total) as formatted text in
 * likeText, followText and fanText. Each view is hidden when its count is not positive. Each
 * setter sets one bit, notifies its property id and requests a rebind. executeBindings takes a
 * snapshot of the bits and recomputes only the counters whose own bit, or the full-invalidation
 * bit, is set. The remaining views are located by resource id and handed to the superclass
 * unbound.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeui.R;

public class StatsBinding extends app.binding2.PagingBinding {
    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 4 to 10; slots 1 to 3 are the tagged counter views and 0 is the
        // root.
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.fan_layout, 5);
        sViewsWithIds.put(R.id.like_layout, 6);
        sViewsWithIds.put(R.id.follow_layout, 7);
        sViewsWithIds.put(R.id.login_btn, 8);
        sViewsWithIds.put(R.id.linear_btn, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView likeText;
    @NonNull
    public final android.widget.TextView followText;
    @NonNull
    public final android.widget.TextView fanText;

    /**
     * Bits: 0x1 pageSize, 0x2 total, 0x4 page and 0x8 full invalidation. After construction they
     * are accessed only under synchronized(this).
     */
    public long dirtyFlags = -1;
    public StatsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public StatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: none of the bound values is observed, so changes arrive only
        // through the setters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (torvoza.mi.tplayer.view.RefreshViewLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.likeText = (android.widget.TextView) bindings[1];
        this.likeText.setTag(null);
        this.followText = (android.widget.TextView) bindings[2];
        this.followText.setTag(null);
        this.fanText = (android.widget.TextView) bindings[3];
        this.fanText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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

    /**
     * Ids 39, 33 and 6 map to total, pageSize and page. The int cast unboxes, so a null value
     * throws NullPointerException and a non-Integer throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setTotal((int) variable);
        }
        else if (33 == variableId) {
            setPageSize((int) variable);
        }
        else if (6 == variableId) {
            setPage((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(int Page) {
        this.page = Page;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPageSize(int PageSize) {
        this.pageSize = PageSize;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTotal(int Total) {
        this.total = Total;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy-and-clear under the lock, so a setter called during this pass schedules its own
        // later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int pageSize = this.pageSize;
        int total = this.total;
        java.lang.String totalText = null;
        int page = this.page;
        java.lang.String pageText = null;
        int followVIEW = 0;
        int totalVISIBLE = 0;
        java.lang.String pageSizeText = null;
        int pageVISIBLE = 0;

        // 0x9 means pageSize or full invalidation. Example: pageSize 0 gives GONE for followText,
        // while pageSize 12 gives VISIBLE and the text from formatBadgeCount(12).
        if ((dirtyFlags & 0x9L) != 0) {
            // read TextFormatter.formatBadgeCount(pageSize)
            pageSizeText = app.util.TextFormatter.formatBadgeCount(pageSize);
            // read pageSize > 0
            boolean pageSizePush = pageSize > 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if(pageSizePush) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read pageSize > 0 ? View.VISIBLE : View.GONE
                followVIEW = ((pageSizePush) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa covers total. A negative total is treated like zero: the view is hidden, although
        // its text is still set.
        if ((dirtyFlags & 0xaL) != 0) {
            // read total > 0 ? View.VISIBLE : View.GONE
            totalVISIBLE = ((total > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read TextFormatter.formatBadgeCount(total)
            totalText = app.util.TextFormatter.formatBadgeCount(total);
            if ((dirtyFlags & 0xaL) != 0) {

                dirtyFlags |= total > 0 ? 0x200L : 0x100L;
            }
        }
        // 0xc covers page, with the same rule that only a positive count is visible.
        if ((dirtyFlags & 0xcL) != 0) {
            // read TextFormatter.formatBadgeCount(page)
            pageText = app.util.TextFormatter.formatBadgeCount(page);
            // read page > 0 ? View.VISIBLE : View.GONE
            pageVISIBLE = ((page > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0xcL) != 0) {

                dirtyFlags |= page > 0 ? 0x80L : 0x40L;
            }
        }
        // Views are written only for the masks that matched. For example, setTotal alone (snapshot
        // 0x2) touches fanText and leaves likeText and followText as they were.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeText, pageText);
            this.likeText.setVisibility(pageVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, pageSizeText);
            this.followText.setVisibility(followVIEW);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fanText, totalText);
            this.fanText.setVisibility(totalVISIBLE);
        }
    }
}

/*
 * Base binding for a paged list screen, holding the empty, error and loading texts and the refresh
 * layout. It also keeps three integers describing paging state: current page, total and page size.
 * Each integer has an abstract setter for a subclass and a plain getter that returns the stored
 * field.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PagingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.TextView loadingText;
    @NonNull
    public final torvoza.mi.tplayer.view.RefreshViewLayout refreshLayout;
    // variables
    @Bindable
    protected int page;
    @Bindable
    protected int total;
    @Bindable
    protected int pageSize;

    public PagingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView durationText
        , android.widget.TextView emptyText
        , android.widget.TextView emptyText2
        , android.widget.TextView errorText
        , android.widget.TextView loadingText
        , torvoza.mi.tplayer.view.RefreshViewLayout refreshLayout
        , android.widget.TextView titleText
    ) {
        // Only four of the seven view parameters are kept as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.loadingText = loadingText;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setPage(int Page);
    public int getPage() {
        return page;
    }
    public abstract void setTotal(int Total);
    public int getTotal() {
        return total;
    }
    public abstract void setPageSize(int PageSize);
    public int getPageSize() {
        return pageSize;
    }
}

/*
 * Abstract base for a titled list layout. It keeps the list, three text views and a TitleBarView,
 * and exposes bindable title and subtitle strings with getters, leaving the setters to subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.view.CompatRecyclerView;

import torvoza.mi.tplayer.view.TitleBarView;

public abstract class ListTitleBinding extends ViewDataBinding {

    @NonNull
    public final CompatRecyclerView listView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TitleBarView titleBar;
    @Bindable
    public String title;
    @Bindable
    public String subtitle;

    public ListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, CompatRecyclerView listView, TextView emptyView, TextView moreView, TextView titleView, TextView loadingView, TextView loadMoreView, TextView subtitleView, TitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        // nameView, countView and hintView take the moreView, loadingView and subtitleView
        // arguments, in that order.
        this.nameView = moreView;
        this.countView = loadingView;
        this.hintView = subtitleView;
        this.titleBar = titleBar;
    }

    /**
     * Both getters return the public fields, which stay null until a subclass or caller assigns
     * them.
     */
    public @Nullable String getTitle() {
        return title;
    }

    public @Nullable String getSubtitle() {
        return subtitle;
    }

    public abstract void setTitleText(@Nullable String title);

    public abstract void setSubtitleText(@Nullable String subtitle);
    
}

/*
 * Abstract data-binding base for a screen that pairs a RefreshViewLayout with a TitleBarView; it
 * only stores those two views and passes the rest to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.RefreshViewLayout;
import torvoza.mi.tplayer.view.TitleBarView;

public abstract class RefreshTitleBinding extends ViewDataBinding {
    @NonNull
    public final RefreshViewLayout refreshLayout;
    @NonNull
    public final TitleBarView titleBar;

    public RefreshTitleBinding(Object bindingComponent, View root, int localFieldCount,
                                  RefreshViewLayout refreshLayout, TitleBarView titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}

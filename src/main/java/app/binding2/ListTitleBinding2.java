/*
 * Abstract binding base that keeps a recycler view and a title bar as public final fields for
 * subclasses, with no binding logic of its own.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.data.view.CompatRecyclerView;

import torvoza.mi.tplayer.view.TitleBarView;

public abstract class ListTitleBinding2 extends ViewDataBinding {

    @NonNull
    public final CompatRecyclerView mRecyclerView;

    @NonNull
    public final TitleBarView mTitleBar;

    public ListTitleBinding2(Object bindingComponent, View root, int localFieldCount,
                             CompatRecyclerView recyclerView,
                             TitleBarView titleBar) {
        // localFieldCount is passed on to ViewDataBinding, which sizes its observer slots from it.
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = recyclerView;
        this.mTitleBar = titleBar;
    }
}

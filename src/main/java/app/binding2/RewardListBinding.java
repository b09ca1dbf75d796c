/*
 * Base binding for a reward list screen, exposing a list view and an empty-state text view. It
 * holds one reward value that a subclass stores through setReward.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RewardListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final com.common.data.view.CompatRecyclerView listView;
    // variables
    @Bindable
    public com.common.data.bean.RewardBean mReward;

    public RewardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.common.data.view.CompatRecyclerView listView
        , android.widget.TextView emptyView
    ) {
        // The view fields are assigned after the base constructor has recorded the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.listView = listView;
    }
    public abstract void setReward(@Nullable com.common.data.bean.RewardBean Reward);
}

package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.RefreshViewLayout;

// Base binding for a layout with a text view and a refresh view.
public abstract class RefreshItemBinding extends ViewDataBinding {
    // Stores visible-view references used by binding lookups.
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RefreshViewLayout refreshLayout;

    /**
     * Parameter order matches the casts in RefreshItemBindingImpl: bindings[2] is titleText and
     * bindings[1] is refreshLayout. Swapping them makes those casts throw.
     */
    public RefreshItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , RefreshViewLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.refreshLayout = refreshLayout;
    }
}

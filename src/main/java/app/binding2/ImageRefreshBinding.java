/*
 * Abstract binding base holding view references for a layout with three image views and a refresh
 * container. A subclass constructor supplies the views. The static inflate methods create the
 * concrete binding through ViewDataBinding.inflateInternal with this class's fixed layout id. The
 * overload taking a component is deprecated; the three-argument form passes DataBindingUtil's
 * default component for the caller.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.RefreshViewLayout;

// Base binding for a layout with image buttons and a refresh view.
public abstract class ImageRefreshBinding extends ViewDataBinding {
    // Stores visible-view references used by binding lookups.
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView centerImage;
    @NonNull
    public final RefreshViewLayout refreshLayout;
    @NonNull
    public final ImageView rightImage;

    /**
     * Views are stored once in final fields. _localFieldCount goes to ViewDataBinding, which sizes
     * its table of observed objects from it.
     */
    public ImageRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftImage
        , ImageView centerImage
        , RefreshViewLayout refreshLayout
        , TextView titleText
        , ImageView rightImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.refreshLayout = refreshLayout;
        this.rightImage = rightImage;
    }
    // Inflates the layout with the default binding component.
    @NonNull
    public static ImageRefreshBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup parent
        , boolean attachToParent
    ) {
        // Routes to the overload below, so both forms inflate the same layout.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    // Inflates the layout with the given binding component.
    @Deprecated
    @NonNull
    public static ImageRefreshBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup parent
        , boolean attachToParent
        , @Nullable Object component
    ) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // lends layout parameters.
        return ViewDataBinding.<ImageRefreshBinding>inflateInternal(inflater,2131492956, parent, attachToParent, component);
    }
}

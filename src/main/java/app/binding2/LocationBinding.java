/*
 * Base binding for a location view, holding its address text, info layout and name text, and the
 * location value that drives them. LocationBindingImpl implements setLocation to store the value
 * and schedule a rebind. getLocation returns whatever was last stored, or null before any set.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LocationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.TextView nameText;
    // variables
    @Bindable
    public com.amap.api.location.AMapLocation mLocation;

    public LocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addressText
        , android.widget.LinearLayout infoLayout
        , android.widget.TextView nameText
        , torvoza.mi.tplayer.view.TitleBarView titleBar
    ) {
        // The view fields are assigned only after the base constructor has recorded the root and
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
    }
    public abstract void setLocation(@Nullable com.amap.api.location.AMapLocation Location);
    @Nullable
    public com.amap.api.location.AMapLocation getLocation() {
        return mLocation;
    }
}

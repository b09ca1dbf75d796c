/*
 * Base binding for a web navigation item, exposing an icon view and a title text view. It holds
 * one nav entry that a subclass stores through setWebNav. The view fields are set once in the
 * constructor, and the entry is null until the setter runs.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WebNavItemBinding extends ViewDataBinding {
    @NonNull
    public final torvoza.mi.tplayer.view.PPImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Bindable
    public com.common.data.bean.WebNavBean mWebNav;

    public WebNavItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , torvoza.mi.tplayer.view.PPImageView iconView
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
    }
    public abstract void setWebNav(@Nullable com.common.data.bean.WebNavBean WebNav);
}

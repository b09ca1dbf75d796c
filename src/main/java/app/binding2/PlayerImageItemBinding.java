/*
 * Base binding for a player image item. It exposes a PPImageView and an icon ImageView and
 * declares three bindable values: a visible flag, an image URL string and a selected flag, each
 * with an abstract setter. Instances are made through the static inflate methods, which inflate
 * one fixed layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.PPImageView;

public abstract class PlayerImageItemBinding extends ViewDataBinding {
    @NonNull
    public final PPImageView playerImage;

    @NonNull
    public final ImageView iconView;

    @Bindable
    protected boolean visible;

    public abstract void setVisible(boolean visible);

    @Bindable
    protected String imageUrl;

    public abstract void setImageUrl(@Nullable String imageUrl);

    /**
     * Both view references are found by the caller and kept final. The first three arguments go
     * straight to ViewDataBinding.
     */
    public PlayerImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PPImageView playerImage, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerImage = playerImage;
        this.iconView = iconView;
    }

    public abstract void setSelected(boolean selected);

    @Bindable
    protected boolean selected;

    @NonNull
    public static PlayerImageItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayerImageItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with the given resource id and returns it as this binding type; root
        // and attachToRoot work as in LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, 2131493053, root, attachToRoot, component);
    }
}

/*
 * Base binding for a player image layout. It exposes one PPImageView and declares two bindable
 * values, a title and a checked flag, whose setters a subclass provides. The static inflate
 * methods build the binding by inflating a fixed layout through ViewDataBinding.inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.PPImageView;

public abstract class PlayerImageBinding extends ViewDataBinding {
    @NonNull
    public final PPImageView playerImage;

    @Bindable
    protected String title;

    public abstract void setTitle(@Nullable String title);

    public PlayerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PPImageView playerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerImage = playerImage;
    }

    public abstract void setChecked(boolean checked);

    @Bindable
    protected boolean checked;

    @NonNull
    public static PlayerImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayerImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout given by the integer resource id and returns it
        // typed as this binding. attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.inflateInternal(inflater, 2131493067, root, attachToRoot, component);
    }
}

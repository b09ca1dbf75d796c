/*
 * Base binding for a layout with one PPImageView driven by an image URL. Subclasses implement
 * setImageUrl, which stores into imageUrl and schedules the load.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.PPImageView;

public abstract class ImageBinding extends ViewDataBinding {

    @NonNull
    public final PPImageView imageView;

    @Bindable
    protected String imageUrl;

    public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        PPImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);
}

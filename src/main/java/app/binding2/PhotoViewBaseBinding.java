/*
 * Abstract binding holding one photo view and a bindable DanMuBean. The constructor stores the
 * view, and a subclass implements setPhoto to change the bean.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.bean.DanMuBean;
import torvoza.mi.tplayer.view.PPImageView;

public abstract class PhotoViewBaseBinding extends ViewDataBinding {

    @Bindable
    protected DanMuBean photo;
    @NonNull
    public final PPImageView photoView;

    public PhotoViewBaseBinding(Object bindingComponent, View rootView, int localFieldCount, PPImageView photoView) {
        super(bindingComponent, rootView, localFieldCount);
        this.photoView = photoView;
    }

    public abstract void setPhoto(@Nullable DanMuBean photo);
}

/*
 * Abstract binding for a layout holding a single photo image view, with static factories that
 * inflate layout_pp_image_view through the data binding library. The three-argument inflate fills
 * in the default binding component and forwards to the four-argument form, which passes everything
 * to inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.PPImageView;

public abstract class PhotoItemBinding2 extends ViewDataBinding {

    @NonNull
    public final PPImageView iconView;

    /**
     * Stores the image view passed in by a subclass; localFieldCount goes straight to
     * ViewDataBinding.
     */
    public PhotoItemBinding2(Object bindingComponent, View rootView, int localFieldCount, PPImageView iconView) {
        super(bindingComponent, rootView, localFieldCount);
        this.iconView = iconView;
    }

    @NonNull
    public static PhotoItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhotoItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic result is cast to PhotoItemBinding2, so layout_pp_image_view must generate a
        // subclass of this class or the call fails with ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_pp_image_view, root, attachToRoot, component);
    }
}

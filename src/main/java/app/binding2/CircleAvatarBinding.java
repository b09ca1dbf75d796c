/*
 * Abstract data-binding base for a layout exposing one CircleImageView; a concrete subclass
 * supplies the binding logic.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.CircleImageView;

public abstract class CircleAvatarBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;

    /**
     * Stores the given avatar view; the other three arguments go straight to ViewDataBinding.
     */
    public CircleAvatarBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }
}

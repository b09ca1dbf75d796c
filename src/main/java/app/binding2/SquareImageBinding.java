/*
 * Abstract binding holding a single SquareImageView from the inflated layout; it declares no
 * variables or setters.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SquareImageBinding extends ViewDataBinding {

    @NonNull
    public final torvoza.mi.tplayer.view.SquareImageView imageView;

    public SquareImageBinding(Object bindingComponent, View root, int localFieldCount, torvoza.mi.tplayer.view.SquareImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

}

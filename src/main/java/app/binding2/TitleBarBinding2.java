/*
 * Abstract binding that keeps a layout's title bar view. The frame layout argument l is accepted
 * but not stored.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.TitleBarView;

public abstract class TitleBarBinding2 extends ViewDataBinding {

    @NonNull
    public final TitleBarView titleBar;

    public TitleBarBinding2(final Object bindingComponent, View root, final int localFieldCount, final FrameLayout l, final TitleBarView titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }
}

/*
 * Abstract binding base that holds six views of a layout and a bindable selected flag. Subclasses
 * pass the views in through the constructor and implement setSelected; the constructor hands only
 * the component, root and field count to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.TitleBarView;

public abstract class SelectableBinding extends ViewDataBinding {
    @Bindable
    public boolean mSelected;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView sendText;
    @NonNull
    public final TextView tvTitle;

    // titleBar is passed in but not kept as a field
    public SelectableBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText, ImageView iconView, ConstraintLayout rootLayout, TextView rightText, TextView sendText, TitleBarView titleBar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.rightText = rightText;
        this.sendText = sendText;
        this.tvTitle = tvTitle;
    }

    /**
     * Subclasses implement this to take the selected state; nothing in this class reads mSelected.
     */
    public abstract void setSelected(boolean z);
}

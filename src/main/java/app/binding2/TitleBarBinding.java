/*
 * Abstract binding base keeping two ConstraintLayouts and two TextViews from its layout. It
 * declares two boolean variables, loading and showBack, through abstract setters and @Bindable
 * backing fields that subclasses fill.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.TitleBarView;

// Base binding for a layout with a title bar.
public abstract class TitleBarBinding extends ViewDataBinding {
    // Stores visible-view references used by binding lookups.
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the layout references once in final fields; _localFieldCount goes to ViewDataBinding.
     */
    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ConstraintLayout contentLayout
        , TextView titleText
        , TextView subtitleText
        , TitleBarView view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * A subclass decides how this flag reaches the views.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setShowBack(boolean showBack);

    /**
     * Both flags are primitive booleans, so they read false until a setter runs.
     */
    @Bindable
    public boolean mLoading;
    @Bindable
    public boolean mShowBack;
}

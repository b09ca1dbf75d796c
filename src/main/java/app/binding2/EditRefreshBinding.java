/*
 * Abstract binding for a screen with a title, an editable text field and a refresh layout. It
 * holds the bindable text that subclasses keep in sync with the edit field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.NewEditText;
import torvoza.mi.tplayer.view.RefreshViewLayout;

public abstract class EditRefreshBinding extends ViewDataBinding {

    @Bindable
    protected String text;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final NewEditText editView;
    @NonNull
    public final RefreshViewLayout refreshView;

    /**
     * The ConstraintLayout argument c is accepted but not kept in a field of this class.
     */
    public EditRefreshBinding(Object bindingComponent, View root, int localFieldCount, TextView t, NewEditText e, RefreshViewLayout r, ConstraintLayout c) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = t;
        this.editView = e;
        this.refreshView = r;
    }

    /**
     * Returns the last text stored by a subclass, or null before any is stored.
     */
    @Nullable
    public String getText() {
        return text;
    }
}

/*
 * Declares the abstract base for an edit-form layout binding. It holds the input and label views
 * plus a bindable text value, and offers static inflate helpers that hand the layout to the
 * data-binding runtime, which builds the concrete subclass.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.NewEditText;

public abstract class EditFormBinding extends ViewDataBinding {

    @NonNull
    public final NewEditText inputView;
    @NonNull
    public final TextView labelView;
    @Bindable
    public String text;

    public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hintView, NewEditText inputView, TextView moreView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputView = inputView;
        this.labelView = titleView;
    }

    /**
     * Returns the last bound text; this class has no setter, so the value stays null until a
     * subclass or caller assigns the public field.
     */
    public @Nullable String getText() {
        return text;
    }
    
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, or null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, 2131492908, root, attachToRoot, component);
    }

}

/*
 * Abstract data-binding base for an input row with a NewEditText and a confirm TextView. It
 * carries the bindable mInputText and static inflate helpers that create the concrete binding for
 * its layout.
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

public abstract class EditTextBinding extends ViewDataBinding {

    @NonNull
    public final NewEditText editText;
    @NonNull
    public final TextView confirmText;
    @Bindable
    public String mInputText;

    public EditTextBinding(Object bindingComponent, View root, int localFieldCount, NewEditText editText, TextView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.confirmText = confirmText;
    }

    /**
     * Returns the stored variable, which is null until one is set.
     */
    @Nullable
    public String getInputText() {
        return mInputText;
    }

    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so any custom binding adapters
        // registered there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates a fixed layout resource; the cast throws ClassCastException if that layout's
        // generated binding is not an EditTextBinding.
        return (EditTextBinding)ViewDataBinding.inflateInternal(inflater, 2131492955, root, attachToRoot, bindingComponent);
    }
}

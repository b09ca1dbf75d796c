/*
 * Abstract data-binding base for a single TextView label bound to one String variable, whose
 * setter the concrete subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    /**
     * There is no getter here, so the value is read from this public field.
     */
    @Bindable
    public String mLabel;

    public SingleLabelBinding(Object bindingComponent, View root, int localFieldCount, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }

    public abstract void setLabel(@Nullable String label);
}

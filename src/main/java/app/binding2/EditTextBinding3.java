/*
 * Base binding for a text-entry layout that keeps only the NewEditText and exposes a public
 * bindable text field. The cancel, clear and submit TextViews the constructor receives are not
 * stored.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.NewEditText;

public abstract class EditTextBinding3 extends ViewDataBinding {

    @NonNull
    public final NewEditText editText;

    /**
     * Public and not assigned in this class.
     */
    @Bindable
    public String text;

    public EditTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView cancelView,
                            NewEditText editText,
                            TextView clearView,
                            TextView submitView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }
}

/*
 * Abstract binding holding a key TextView and a value TextView together with a bindable
 * KeyValueBean. The abstract setKeyValue leaves it to a subclass to decide how the bean reaches
 * those views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class KeyValueBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView keyView;
    @NonNull
    public final android.widget.TextView valueView;
    @Bindable
    protected com.common.data.bean.KeyValueBean keyValue;

    public KeyValueBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView keyView, android.widget.TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.keyView = keyView;
        this.valueView = valueView;
    }

    /**
     * The bean may be null, as the annotation allows.
     */
    public abstract void setKeyValue(@Nullable com.common.data.bean.KeyValueBean KeyValue);

}

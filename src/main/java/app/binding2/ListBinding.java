/*
 * Abstract base for a list screen binding that holds a count label, a CompatRecyclerView, an
 * empty-state view and a bindable text. Its static inflate helpers let the data-binding runtime
 * create the concrete subclass for this layout.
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

import com.common.data.view.CompatRecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final TextView countView;
    @NonNull
    public final CompatRecyclerView listView;
    @NonNull
    public final TextView emptyView;
    @Bindable
    public String text;

    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView count, CompatRecyclerView listView, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countView = count;
        this.listView = listView;
        this.emptyView = emptyView;
    }

    /**
     * Subclasses decide how the query reaches the views; this class does not store it.
     */
    public abstract void setQuery(@Nullable String query);
    
    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, 2131492958, root, attachToRoot, component);
    }

}

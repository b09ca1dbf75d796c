/*
 * Abstract binding for a list layout with title, list and footer views plus a bindable empty-text
 * string. Its static inflate methods build the binding for dialog_select_speed, and the
 * three-argument form supplies the default component. getEmptyText returns the stored string,
 * while setting it is left to a subclass.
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

public abstract class RecyclerBinding2 extends ViewDataBinding {

    @Bindable
    protected String emptyText;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final CompatRecyclerView listView;
    @NonNull
    public final TextView titleView;

    /**
     * Stores the three views a subclass passes in; localFieldCount goes straight to
     * ViewDataBinding.
     */
    public RecyclerBinding2(Object o, View root, int localFieldCount, TextView titleView, CompatRecyclerView listView, TextView footerView) {
        super(o, root, localFieldCount);
        this.titleView = titleView;
        this.listView = listView;
        this.footerView = footerView;
    }

    public abstract void setEmptyText(@Nullable String emptyText);

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_select_speed and returns its generated binding. The result is cast to
        // RecyclerBinding2, so that layout must generate a subclass of it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_speed, root, attachToRoot, component);
    }
    public String getEmptyText() { return emptyText; }
}

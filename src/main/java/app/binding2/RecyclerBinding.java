/*
 * Abstract binding for a screen with a title, a CompatRecyclerView, left and right TextViews and a
 * footer. It keeps those five views and provides static inflate methods that create the concrete
 * binding from one fixed layout resource.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.common.data.view.CompatRecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView leftView;
    @NonNull
    public final android.widget.TextView rightView;
    @NonNull
    public final android.widget.TextView footerView;

    public RecyclerBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleView, com.common.data.view.CompatRecyclerView recyclerView, android.widget.TextView textView2, android.widget.TextView leftView, android.widget.TextView rightView, android.widget.TextView footerView, android.widget.TextView textView3) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.leftView = leftView;
        this.rightView = rightView;
        this.footerView = footerView;
    }

    /**
     * Delegates to the four-argument form with DataBindingUtil's current default component.
     */
    @NonNull
    public static RecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent is passed on to LayoutInflater, which adds the root to parent only when
        // parent is non-null. The cast throws ClassCastException if the binding registered for
        // this layout id is not a RecyclerBinding.
        return (RecyclerBinding) ViewDataBinding.inflateInternal(inflater, 2131492957, parent, attachToParent, bindingComponent);
    }

}

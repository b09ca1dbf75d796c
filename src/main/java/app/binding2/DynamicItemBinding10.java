/*
 * Abstract binding for a dynamic-item row with title, name, time and count text views, plus two
 * bindable inputs: a DynamicBean and a selected flag. Subclasses implement the setters to store
 * each value and schedule a rebind. The getters here return the last stored values, and inflate
 * builds the concrete binding from a layout.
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

import com.common.data.bean.DynamicBean;

/**
 * com.common.data.bean.DynamicBean
 */
public abstract class DynamicItemBinding10 extends ViewDataBinding {

    @Bindable
    protected DynamicBean dynamic;
    /**
     * Holds false until setSelected stores a value, since it is an uninitialised boolean field.
     */
    @Bindable
    protected boolean selected;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView countView;

    public DynamicItemBinding10(Object bindingComponent, View root, int localFieldCount, TextView t, TextView n, TextView ti, TextView c) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = t;
        this.nameView = n;
        this.timeView = ti;
        this.countView = c;
    }

    @NonNull
    public static DynamicItemBinding10 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DynamicItemBinding10 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout identified by the literal and returns its binding,
        // attached to root only if attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, 2131493088, root, attachToRoot, bindingComponent);
    }

    public abstract void setDynamic(@Nullable DynamicBean dynamic);

    public abstract void setSelected(boolean selected);
    /**
     * Both getters read the fields directly. They return whatever a subclass setter last stored,
     * or false and null before any set.
     */
    public boolean getSelected() { return selected; }
    public DynamicBean getDynamic() { return dynamic; }
}

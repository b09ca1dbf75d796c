/*
 * Abstract data-binding base for a layout showing a DynamicBean's name and time in two TextViews,
 * with the bean as its one bindable variable.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.DynamicBean;

public abstract class DynamicInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @Bindable
    public DynamicBean mDynamicBean;

    public DynamicInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.timeText = timeText;
    }

    public abstract void setDynamicBean(@Nullable DynamicBean dynamicBean);
}

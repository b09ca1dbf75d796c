/*
 * Abstract binding for a topic row that stores title, count and description text views and a
 * bindable TopicBean, which a subclass changes through the abstract setTopic.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.TopicBean;

public abstract class TopicBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView descView;
    @Bindable
    protected TopicBean topic;
    @NonNull
    public final TextView titleView;

    /**
     * Views are taken by position: the first, third and fifth text views become titleView,
     * countView and descView.
     */
    public TopicBaseBinding(Object bindingComponent, View rootView, int localFieldCount, TextView titleView, TextView iconView, TextView countView, TextView iconView2, TextView descView) {
        super(bindingComponent, rootView, localFieldCount);
        this.titleView = titleView;
        this.countView = countView;
        this.descView = descView;
    }

    public abstract void setTopic(@Nullable TopicBean topic);
}

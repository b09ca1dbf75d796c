/*
 * Abstract binding base that holds only a bindable TopicBean and no view fields. The constructor
 * passes its arguments to ViewDataBinding, and setTopic is left to a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.TopicBean;

public abstract class TopicBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected TopicBean topic;


    public TopicBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }


    /**
     * Implementations receive the new bean, which may be null.
     */
    public abstract void setTopic(@Nullable TopicBean newVal);

}

/*
 * Abstract binding base for a layout with one LinearLayout container. It declares setSignWeek for
 * subclasses beside the @Bindable mSignWeek field.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.SignWeekBean;

// Base binding for the weekly sign-in layout.
public abstract class SignWeekBinding extends ViewDataBinding {
    // Stores visible-view references used by binding lookups.
    @NonNull
    public final LinearLayout weekContainer;

    /**
     * Keeps the container in a final field; _localFieldCount is forwarded to ViewDataBinding.
     */
    public SignWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout weekContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weekContainer = weekContainer;
    }

    /**
     * The annotation allows a null bean.
     */
    public abstract void setSignWeek(@Nullable SignWeekBean signWeek);

    @Bindable
    public SignWeekBean mSignWeek;
}

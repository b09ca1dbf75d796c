/*
 * Abstract holder for a form's views and three bindable strings. The constructor stores eight
 * views, placing optionalView in valueView and thirdView in hintView, and getters expose the
 * strings. setFirstText and setThirdText are left to a subclass, and this class declares no setter
 * for secondText.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.NewEditText;

public abstract class FormBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstView;
    @NonNull
    public final TextView headerView;
    @NonNull
    public final NewEditText inputView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView secondView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView hintView;
    /**
     * Protected so a subclass setter can store the value before requesting a rebind.
     */
    @Bindable
    protected String thirdText;
    @Bindable
    protected String firstText;
    @Bindable
    protected String secondText;

    /**
     * Two parameter names differ from their fields, so a subclass passes views by position: the
     * fourth view ends up in valueView and the seventh in hintView.
     */
    public FormBaseBinding(Object bindingComponent, View rootView, int localFieldCount, TextView firstView, TextView headerView, TextView labelView, TextView optionalView, TextView secondView, ImageView iconView, TextView thirdView, NewEditText inputView) {
        super(bindingComponent, rootView, localFieldCount);
        this.firstView = firstView;
        this.headerView = headerView;
        this.labelView = labelView;
        this.secondView = secondView;
        this.iconView = iconView;
        this.inputView = inputView;
        this.valueView = optionalView;
        this.hintView = thirdView;
    }

    @Nullable
    public String getFirstText() {
        return firstText;
    }

    @Nullable
    public String getSecondText() {
        return secondText;
    }

    public abstract void setFirstText(@Nullable String firstText);

    public abstract void setThirdText(@Nullable String thirdText);

    public String getThirdText() { return thirdText; }
}

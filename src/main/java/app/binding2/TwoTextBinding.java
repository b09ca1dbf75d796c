/*
 * Abstract binding base that stores two TextViews and a ConstraintLayout as public final fields
 * for subclasses and passes the remaining arguments to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView mFirstText, mSecondText;

    @NonNull
    public final ConstraintLayout mRoot;

    public TwoTextBinding(Object bindingComponent, View root, int localFieldCount,
                          TextView firstText, TextView secondText, ConstraintLayout layout, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.mFirstText = firstText;
        this.mSecondText = secondText;
        this.mRoot = layout;
    }
}

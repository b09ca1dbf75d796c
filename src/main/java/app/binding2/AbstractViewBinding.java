/*
 * Abstract base that adds nothing to ViewDataBinding and passes the binding component, root view
 * and observed-field count straight up.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractViewBinding extends ViewDataBinding {
    public AbstractViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

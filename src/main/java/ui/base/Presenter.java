/*
 * Presenter contract: attach a view tied to a lifecycle owner.
 */
package ui.base;

import androidx.lifecycle.LifecycleOwner;

public interface Presenter<V extends BaseView> {

    void attachView(LifecycleOwner owner, V view);
}

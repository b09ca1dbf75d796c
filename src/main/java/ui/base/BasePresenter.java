/*
 * Holds the view through a soft reference and tears itself down when the owner's lifecycle reaches
 * ON_DESTROY. Teardown clears the view and disposes the disposables.
 */
package ui.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.SoftReference;

public class BasePresenter<V extends BaseView> implements Presenter<V> {

    public SoftReference<V> viewRef;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(LifecycleOwner owner, V view) {
        viewRef = new SoftReference<V>(view);
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (owner1, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) detachView();
            });
        }
    }

    public V getView() {
        // Returns null before attach, after detach, or once the soft reference is cleared, so
        // callers must check.
        return viewRef == null ? null : viewRef.get();
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        // After dispose, the CompositeDisposable immediately disposes anything added later.
        disposables.dispose();
    }
}

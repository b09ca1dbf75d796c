/*
 * Ties one RxJava subscription to whichever owners are passed in, so it is disposed when any of
 * them ends. The constructor wires everything: it watches the view for window detachment, watches
 * the lifecycle for ON_DESTROY, and adds the disposable to the activity's, fragment's or
 * presenter's own container. Each of the two callbacks disposes only if not already disposed, then
 * unregisters itself.
 */
package com.common.data.kt

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ui.base.BaseFragment
import ui.base.BasePresenter
import com.common.data.mvp.base.BaseActivity
import io.reactivex.disposables.Disposable

/**
 * @description ：视图脱离窗口或生命周期销毁时释放订阅
 */

class AutoDisposable constructor(
    val dis: Disposable,
    val view: View? = null,
    val lifecycle: Lifecycle? = null,
    val activity: BaseActivity<*>? = null,
    val fragment: BaseFragment<*>? = null,
    val dialogFragment: BasePresenter<*>? = null
) : View.OnAttachStateChangeListener, LifecycleEventObserver {

    init {
        // The listener is added only when the view is already attached, so a view that is not yet
        // attached at construction gets none.
        if ((view != null) && view.isAttachedToWindow) {
            view.addOnAttachStateChangeListener(this)
        }

        lifecycle?.addObserver(this)

        activity?.disposables?.add(dis)
        fragment?.mCompositeSubscription?.add(dis)
        dialogFragment?.disposables?.add(dis)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!dis.isDisposed) {
                dis.dispose()
            }
            lifecycle?.removeObserver(this)
        }
    }

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        if (!dis.isDisposed) {
            dis.dispose()
        }
        view?.removeOnAttachStateChangeListener(this)
    }

}

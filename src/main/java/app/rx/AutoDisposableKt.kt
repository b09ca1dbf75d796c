/*
 * Wraps a Disposable in an AutoDisposable tied to the given activity, passed as a named argument.
 */
package app.rx

import com.common.data.kt.AutoDisposable
import com.common.data.mvp.base.BaseActivity
import io.reactivex.disposables.Disposable

fun Disposable.asAutoDisposable(activity: BaseActivity<*>): AutoDisposable = AutoDisposable(this, activity = activity)

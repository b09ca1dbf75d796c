package app.rx

import com.common.data.kt.AutoDisposable
import com.common.data.mvp.base.BaseActivity
import g.a.z.b

/**
 * Shorthand for AutoDisposable(this, activity = activity), tying the receiver to that activity.
 */
fun b.asAutoDisposable(activity: BaseActivity<*>): AutoDisposable = AutoDisposable(this, activity = activity)

/*
 * Error consumer for phone binding that shows a retry toast and logs the stack trace.
 */
package torvoza.mi.tplayer.ui.setting

import app.util.AppInitializer
import io.reactivex.functions.Consumer

internal object BindErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppInitializer.showToast("绑定失败，请重试！")
        throwable.printStackTrace()
    }
}

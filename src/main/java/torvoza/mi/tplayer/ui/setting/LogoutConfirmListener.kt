/*
 * Logout dialog callback: onClick2 posts a BaseBean with code 400008 on RxBus, which closes
 * screens filtering on that code, then dismisses the dialog.
 */
package torvoza.mi.tplayer.ui.setting

import com.common.data.bean.common.BaseBean
import app.util.RxBus
import torvoza.mi.tplayer.ui.dialog.PromptDialog

internal object LogoutConfirmListener : PromptDialog.ButtonCallback {
    override fun onClick2(dialog: PromptDialog) {
        // broadcast the logout event
        val loginEvent: BaseBean<*> = BaseBean<Any?>()
        loginEvent.errorCode = 400008
        RxBus.instance.post(loginEvent)
        dialog.dismiss()
    }
}

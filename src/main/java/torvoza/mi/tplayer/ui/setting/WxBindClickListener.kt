/*
 * Click handler for the binding row: it toasts when UserManager already holds an openid, and
 * otherwise starts loginWithWx through WxManager.
 */
package torvoza.mi.tplayer.ui.setting

import android.view.View
import app.chat.UserManager
import app.util.AppInitializer
import com.common.data.manager.WxManager

internal object WxBindClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (UserManager.get().hasOpenid()) {
            AppInitializer.showToast("已绑定微信")
        } else {
            WxManager.getManagerLazy().loginWithWx()
        }
    }
}

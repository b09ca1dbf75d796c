/*
 * Shared click listener whose every click asks WxManager to start Wx login.
 */
package torvoza.mi.tplayer.ui.login

import android.view.View
import com.common.data.manager.WxManager

object WxLoginClickListener : android.view.View.OnClickListener {

    override fun onClick(v: View?) {
        WxManager.getManagerLazy().loginWithWx()
    }

}

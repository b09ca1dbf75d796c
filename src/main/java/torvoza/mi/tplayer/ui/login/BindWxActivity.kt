/*
 * Extends BaseAppActivity with a plain ViewDataBinding and no presenter type, overriding the
 * layout, view setup and presenter hooks.
 */
package torvoza.mi.tplayer.ui.login

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import torvoza.mi.tplayer.ui.base.BaseAppActivity

class BindWxActivity : BaseAppActivity<ViewDataBinding, Nothing>() {

    override fun getBindingLayoutId2(): Int {
        TODO("Not yet implemented")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        TODO("Not yet implemented")
    }

    override fun createPresenter(): Nothing? {
        TODO("Not yet implemented")
    }

}

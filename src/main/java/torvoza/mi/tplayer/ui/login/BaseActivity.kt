/*
 * Fixes the presenter type to Presenter<out BaseView>, so subclasses choose only their binding
 * type and layout.
 */
package torvoza.mi.tplayer.ui.login

import androidx.databinding.ViewDataBinding
import torvoza.mi.tplayer.ui.base.BaseAppActivity
import ui.base.BaseView
import ui.base.Presenter

/**
 * 登录相关页面基类：布局由getBindingLayoutId2给出
 */
abstract class BaseActivity<V : ViewDataBinding> : BaseAppActivity<V, Presenter<out BaseView>>() {

    abstract override fun getBindingLayoutId2(): Int
}

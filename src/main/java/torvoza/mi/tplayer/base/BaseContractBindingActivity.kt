package torvoza.mi.tplayer.base

import androidx.databinding.ViewDataBinding
import torvoza.mi.tplayer.ui.base.BaseAppActivity
import ui.base.BaseView
import ui.base.Presenter

/**
 * 绑定布局的页面基类：布局由getBindingLayoutId给出，presenter由providePresenter给出
 */
abstract class BaseContractBindingActivity<B : ViewDataBinding> : BaseAppActivity<B, Presenter<out BaseView>>()

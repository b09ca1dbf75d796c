/*
 * Fixes the presenter type of BaseAppActivity to any Presenter of a BaseView, and leaves each
 * subclass to name its binding layout and its presenter.
 */
package torvoza.mi.tplayer.ui.splash

import androidx.databinding.ViewDataBinding
import torvoza.mi.tplayer.ui.base.BaseAppActivity
import ui.base.BaseView
import ui.base.Presenter

/**
 * 绑定布局的页面基类：布局由getBindingLayoutId2给出，presenter由providePresenter给出
 */
abstract class ToggleableActivity<V : ViewDataBinding> : BaseAppActivity<V, Presenter<out BaseView>>() {

    abstract override fun getBindingLayoutId2(): Int

    abstract override fun providePresenter(): Presenter<out BaseView>
}

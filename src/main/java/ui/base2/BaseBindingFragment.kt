/*
 * Base fragment that builds its view through data binding from getBindingLayoutId instead of a
 * plain layout id, and manages one loading dialog. The binding is inflated once per instance,
 * guarded by isInit, and its root is returned on later view creations. showProgress and
 * hideProgress share mDialog, and onDestroy hides it.
 */
package ui.base2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.common.data.bean.common.PageModel

import torvoza.mi.tplayer.utils.DialogCreator

import ui.base.BaseFragment
import ui.base.BaseView
import ui.base.Presenter

abstract class BaseBindingFragment<V : ViewDataBinding, P : Presenter<out BaseView>> : BaseFragment<P>() {
    lateinit var binding: V

    /**
     * Zero because the view comes from getBindingLayoutId instead.
     */
    override fun getLayoutId(): Int = 0
    abstract fun getBindingLayoutId(): Int

    private var mDialog: Dialog? = null

    /**
     * Each call closes the previous dialog before replacing mDialog.
     */
    override fun showProgress(msg: String?) {
        hideProgress()
        mDialog = DialogCreator.createLoadingDialog(context, msg)
    }

    override fun hideProgress() {
        // Dismisses only a dialog that is showing, and leaves mDialog set.
        mDialog?.let { if (it.isShowing) mDialog?.dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!isInit) {
            // attachToRoot is false because the fragment system attaches the returned view itself.
            val binding = DataBindingUtil.inflate<V>(inflater, getBindingLayoutId(), container, false)
            this.binding = binding
            initViews(binding.root)
            isInit = true
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Runs before super so no loading dialog outlives the fragment.
        hideProgress()
        super.onDestroy()
    }

    /**
     * Empty defaults; subclasses override whichever they need.
     */
    open fun loadData(pageModel: PageModel) {

    }

    open fun search(searchKey: String) {

    }
}

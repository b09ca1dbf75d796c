/*
 * Manages web navigation entries through UserRepository: loading a page, adding an entry and
 * deleting one. Each result goes back to the optional view. Add and delete show progress before
 * the request and hide it in both callbacks. A failed load runs super.onError and then passes null
 * to showWebNavList.
 */
package app.presenter

import com.common.data.bean.WebNavBean

import app.data.api.UserRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView

import javax.inject.Inject

class WebNavPresenter @Inject constructor( val webNavInteractor: UserRepository) : BasePresenter<WebNavPresenter.WebNavView>() {
    fun deleteWebNav(id:Int){
        view?.showProgress("删除中")
        webNavInteractor.deleteWebNav(id,object:BaseObserver<Any>(this@WebNavPresenter){
            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
            }

            override fun onSuccess(t: Any) {
                view?.showMsg("删除成功！")
                // onDeleteSuccess carries no id. It fires before progress is hidden.
                view?.onDeleteSuccess()
                view?.hideProgress()
            }

        })
    }
    fun loadWebNavs(page: Int, size: Int) {
        webNavInteractor.getWebNavList(page, size,object:BaseObserver<List<WebNavBean>>(this@WebNavPresenter){
            override fun onSuccess(t: List<WebNavBean>) {
                view?.showWebNavList(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // null means the load failed, which is different from an empty page.
                view?.showWebNavList(null)
            }
        })
    }
    fun addWebNav(name:String,url:String) {
        // Progress is shown only when a view is attached. The request itself is sent either way.
        if(view!=null)
            view?.showProgress("添加中")

        webNavInteractor.addWebNav(name,url,object:BaseObserver<Any>(this@WebNavPresenter){
            override fun onSuccess(t: Any) {
                view?.showMsg("添加成功！")
                // onAddSuccess receives neither name nor url, and it runs before progress is
                // hidden.
                view?.onAddSuccess()
                view?.hideProgress()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
            }
        })
    }

    interface WebNavView:BaseView  {
        fun showWebNavList(list: List<WebNavBean>?)
        fun onDeleteSuccess()
        fun onAddSuccess()
    }

}

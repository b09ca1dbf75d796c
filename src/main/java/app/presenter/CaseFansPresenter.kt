/*
 * Loads pages of CaseFansBean from UserRepository and hands them to the attached CaseFansView.
 * Both loaders pass page, size and like straight through to the repository. They differ only in
 * calling getFollowers versus getCaseFans, and both report through the same showFans callback.
 */
package app.presenter

import com.common.data.bean.CaseFansBean

import app.data.api.UserRepository
import app.net.rx.BaseObserver
import ui.base.BasePresenter
import ui.base.BaseView

import javax.inject.Inject

class CaseFansPresenter @Inject constructor(private val interactor: UserRepository) : BasePresenter<CaseFansPresenter.CaseFansView>() {

    fun loadFans(page: Int, size: Int, like: Int) {
        interactor.getFollowers(page, size, like, object : BaseObserver<List<CaseFansBean>>(this@CaseFansPresenter) {
            override fun onSuccess(list: List<CaseFansBean>) {
                view?.showFans(list)
            }
            override fun onError(t: Throwable) {
                // A failure is reported as null rather than an empty list, so showFans can tell an
                // error apart from a page with no entries.
                view?.showFans(null)
            }
        })
    }

    fun loadCaseFans(page: Int, size: Int, like: Int) {
        interactor.getCaseFans(page, size, like, object : BaseObserver<List<CaseFansBean>>(this@CaseFansPresenter) {
            override fun onSuccess(list: List<CaseFansBean>) {
                view?.showFans(list)
            }
            override fun onError(t: Throwable) {
                view?.showFans(null)
            }
        })
    }

    interface CaseFansView : BaseView {
        fun showFans(beans: List<CaseFansBean>?)
    }
}

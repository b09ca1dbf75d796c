/*
 * Fetches the paged list of praises for one dynamic and passes it to PraiseView2, where null means
 * the request failed.
 */
package app.presenter

import app.data.api.DynamicRepository
import app.net.rx.BaseObserver
import com.common.data.bean.PraiseBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

class PraisePresenter @Inject constructor(private val interactor: DynamicRepository): BasePresenter<PraisePresenter.PraiseView2>() {

    interface PraiseView2: BaseView {
        fun showPraises(praises: List<PraiseBean>?)
    }

    /**
     * hideProgress runs after the list is shown on both paths, although this method never calls
     * showProgress.
     */
    fun loadPraises(dynamicId: Int, page: Int, pageSize: Int) {
        interactor.getPraiseList(dynamicId, page, pageSize, object : BaseObserver<List<PraiseBean>>(this) {
            override fun onSuccess(data: List<PraiseBean>) {
                view?.showPraises(data)
                view?.hideProgress()
            }

            override fun onError(e: Throwable) {
                view?.showPraises(null)
                view?.hideProgress()
            }
        })
    }

}

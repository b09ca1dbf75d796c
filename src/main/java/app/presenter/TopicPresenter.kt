/*
 * Searches topics by key one page at a time and hands the result to TopicView, using null to
 * signal failure; no progress indicator is shown.
 */
package app.presenter

import app.data.api.DynamicRepository
import app.net.rx.BaseObserver
import com.common.data.bean.TopicBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

class TopicPresenter @Inject constructor(private val interactor: DynamicRepository): BasePresenter<TopicPresenter.TopicView>() {

    interface TopicView: BaseView {
        fun showTopics(topics: MutableList<TopicBean>?)
    }

    /**
     * The repository takes key before page and pageSize, the same order as this method's
     * parameters.
     */
    fun loadTopics(key: String, page: Int, pageSize: Int) {
        interactor.searchTopics(key, page, pageSize, object : BaseObserver<MutableList<TopicBean>>(this) {
            override fun onSuccess(data: MutableList<TopicBean>) {
                view?.showTopics(data)
            }

            override fun onError(e: Throwable) {
                view?.showTopics(null)
            }
        })
    }

}

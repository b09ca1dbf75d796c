/*
 * Fetches the tag list and hands it to the view. Only success is handled here, so a failure gets
 * whatever BaseObserver does by default.
 */
package app.presenter

import app.data.api.UserRepository
import app.net.rx.BaseObserver
import com.common.data.bean.TagBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

/**
 * 推荐标签（CODE_404）
 */
class TagPresenter @Inject constructor(
    private val interactor: UserRepository,
) : BasePresenter<TagPresenter.TagView>() {

    fun loadTags() {
        interactor.getTagList(object : BaseObserver<List<TagBean>>(this) {
            override fun onSuccess(data: List<TagBean>) {
                view?.showTags(data)
            }
        })
    }

    interface TagView : BaseView {
        fun showTags(result: List<TagBean>)
    }
}

/*
 * Backs a list of dynamics that can be filled from nearby, recommended, search, topic or
 * single-user feeds. Every loader forwards its page to the same loadHomeDataSuccess callback and
 * passes null on failure. The other methods act on one item: report, praise, follow, delete and
 * pin. Praise and follow send a chat command only when status is 1 and the server call has
 * succeeded. Only delete and pin show a progress indicator, and both hide it again on success and
 * on error.
 */
package app.presenter

import app.chat.HxChatManager
import app.data.api.DynamicRepository
import app.net.rx.BaseObserver
import com.common.data.bean.DynamicBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

class DynamicListPresenter @Inject constructor(private val interactor: DynamicRepository): BasePresenter<DynamicListPresenter.DynamicListView>() {

    interface DynamicListView: BaseView {
        fun loadHomeDataSuccess(dynamics: List<DynamicBean>?)
        fun delDynamicSuccess(position: Int)
    }

    /**
     * Passes the same fixed trailing arguments as loadFollowDynamics and searchDynamics; only page
     * and pageSize vary between calls.
     */
    fun loadNearbyDynamics(page: Int,pageSize: Int) {
        interactor.getNearbyDynamics(page, pageSize, 0, 100, "", object : BaseObserver<List<DynamicBean>>(this) {
            override fun onSuccess(data: List<DynamicBean>) {
                view?.loadHomeDataSuccess(data)
            }

            override fun onError(error: Throwable) {
                view?.loadHomeDataSuccess(null)
            }
        })
    }

    /**
     * The repository takes page and pageSize before userId, which is the reverse of this method's
     * parameter order.
     */
    fun loadUserDynamics(userId: Int, page: Int,pageSize: Int) {
        interactor.getUserDynamics(page, pageSize, userId, object : BaseObserver<List<DynamicBean>>(this) {
            override fun onSuccess(data: List<DynamicBean>) {
                view?.loadHomeDataSuccess(data)
            }

            override fun onError(error: Throwable) {
                view?.loadHomeDataSuccess(null)
            }
        })
    }

    /**
     * Data comes from getRecommendedDynamics with the same fixed arguments as loadNearbyDynamics.
     * The result goes to the shared loadHomeDataSuccess callback.
     */
    fun loadFollowDynamics(page: Int,pageSize: Int) {
        interactor.getRecommendedDynamics(page, pageSize, 0, 100, "", object : BaseObserver<List<DynamicBean>>(this) {
            override fun onSuccess(data: List<DynamicBean>) {
                view?.loadHomeDataSuccess(data)
            }

            override fun onError(error: Throwable) {
                view?.loadHomeDataSuccess(null)
            }
        })
    }

    /**
     * searchKey follows the fixed arguments and is sent unchanged, so an empty key is passed
     * through as it is.
     */
    fun searchDynamics(page: Int,pageSize: Int,searchKey: String) {
        interactor.searchDynamics(page, pageSize, 0, 100, "", searchKey, object : BaseObserver<List<DynamicBean>>(this) {
            override fun onSuccess(data: List<DynamicBean>) {
                view?.loadHomeDataSuccess(data)
            }

            override fun onError(error: Throwable) {
                view?.loadHomeDataSuccess(null)
            }
        })
    }

    /**
     * topicName is this method's first parameter, but the repository takes it after page and
     * pageSize.
     */
    fun loadTopicDynamics(topicName: String, page: Int,pageSize: Int) {
        interactor.getTopicDynamics(page, pageSize, topicName, object : BaseObserver<List<DynamicBean>>(this) {
            override fun onSuccess(data: List<DynamicBean>) {
                view?.loadHomeDataSuccess(data)
            }

            override fun onError(error: Throwable) {
                view?.loadHomeDataSuccess(null)
            }
        })
    }

    /**
     * Success is ignored and onError is not overridden, so the view gets no feedback, and failures
     * fall to BaseObserver's own handling.
     */
    fun reportDynamic(dynamicId: Int) {
        interactor.reportDynamic(dynamicId, object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
            }
        })
    }

    /**
     * status is sent as given, and nothing reaches the view. Only status 1 sends the praise chat
     * command to userId, and only after the server call succeeds.
     */
    fun praiseDynamic(dynamicId: Int, userId: Int, status: Int) {
        interactor.setCommentStatus(dynamicId, userId, status, object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                if (status == 1) {
                    HxChatManager.instance.sendPraiseCmd(userId, "动态")
                }
            }
        })
    }

    /**
     * Only status 1 sends the follow chat command; any other status changes the server state
     * quietly.
     */
    fun followUser(userId: Int, status: Int) {
        interactor.setUserStatus(userId, status, object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                if (status == 1) {
                    HxChatManager.instance.sendFollowCmd(userId)
                }
            }
        })
    }

    /**
     * position is not sent to the server. It is handed back in delDynamicSuccess so the view can
     * remove that row. onError calls super.onError before hiding progress.
     */
    fun deleteDynamic(dynamicId: Int, position: Int) {
        view?.showProgress("删除中")
        interactor.deleteComment(dynamicId, object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                view?.hideProgress()
                view?.delDynamicSuccess(position)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
            }
        })
    }

    /**
     * isPull goes straight to setDynamicVisibility, and the same success message is shown whether
     * the item is pinned or unpinned.
     */
    fun pullTop(dynamicId: Int, isPull: Boolean) {
        view?.showProgress("操作中")
        interactor.setDynamicVisibility(dynamicId, isPull, object : BaseObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                view?.showMsg("操作成功！")
                view?.hideProgress()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.hideProgress()
            }
        })
    }
}

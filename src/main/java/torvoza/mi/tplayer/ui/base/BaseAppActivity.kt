/*
 * Base activity that inflates a data-binding layout, hands setup to the subclass through
 * initViews, and can lay a RoomTagView over every screen. It records whether the screen is in the
 * foreground. On each resume it takes any pending DLNA render event from DlnaRenderManager. If the
 * user has a token, it opens either the add-movie dialog (room owner) or the create-room dialog
 * (no room), and then clears the event. Subclasses supply the layout id and presenter through the
 * open getters.
 */
package torvoza.mi.tplayer.ui.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.common.data.bean.common.PageModel
import com.common.data.mvp.base.BaseActivity
import com.zxt.dlna.dmp.RenderPlayerEvent
import app.chat.RoomManager
import app.chat.UserManager
import ui.base.BaseView
import ui.base.Presenter
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.dlna.DlnaRenderManager
import torvoza.mi.tplayer.ui.dialog.AddMovieDialogActivity
import torvoza.mi.tplayer.ui.dialog.CreateRoomDialogActivity
import torvoza.mi.tplayer.utils.DialogCreator
import torvoza.mi.tplayer.view.RoomTagView
import torvoza.mi.tplayer.view.TitleBarView

/**
 * app基类
 */
abstract class BaseAppActivity<V : ViewDataBinding, P : Presenter<out BaseView>> : BaseActivity<P>() {
    /**
     * Dialog from the latest showProgress; hideProgress and onDestroy dismiss it. It stays null
     * until showProgress is first called.
     */
    var progressDialog: Dialog? = null
    /**
     * Looked up lazily and nullable, because not every layout has title_bar_view; initTitleBar
     * dereferences it with !! and throws on such layouts.
     */
    private val titleBarView by lazy { findViewById<TitleBarView>(R.id.title_bar_view) }

    lateinit var binding: V

    /**
     * True only between onResume and onPause; handleRenderEvent does nothing while it is false.
     */
    var resumed: Boolean = false
        private set

    fun getTitleBar() = titleBarView
    override fun getEmptyLayoutId() = 0


    /**
     * 初始化room提示
     */
    open fun shouldShowRoomTag() = true

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Binding is assigned before initViews, so subclasses may use binding there; a layout id
        // of 0 comes from the default getBindingLayoutId2.
        binding = DataBindingUtil.setContentView(this, getBindingLayoutId())
        initViews(savedInstanceState)

        //init room tag view
        if (shouldShowRoomTag()) {
            // Added as the last child of the decor view, so the tag draws above the content.
            val decor = window.decorView as ViewGroup
            decor.addView(RoomTagView(this))
        }
    }

    /**
     * 初始化页面
     */
    abstract fun initViews(savedInstanceState: Bundle?)


    /**
     * 更新page
     */
    open fun onPageModelChanged(pageModel: PageModel) {
    }

    override fun showProgress(msg: String?) {
        progressDialog = DialogCreator.createLoadingDialog(this, msg)
    }

    override fun hideProgress() {
        progressDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    override fun onDestroy() {
        hideProgress()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // resumed is set first so the foreground check in handleRenderEvent passes for an event
        // that arrived while paused.
        handleRenderEvent(DlnaRenderManager.getManagerLazy().playerEvent)
    }

    /**
     * 初始化标题栏
     */
    fun initTitleBar() {
        titleBarView!!.leftImageView.setOnClickListener { onBackPressed() }
    }

    /**
     * 处理render事件
     * @param event RenderPlayerEvent?
     */
    fun handleRenderEvent(event: RenderPlayerEvent?) {
        val userManager = UserManager.get()
        // Without a token the event is left in the manager, so a later resume retries it.
        if (!userManager.hasToken()) return
        if (event != null && resumed) {
            if (RoomManager.get().hasRoom()) {
                // A room member who is not the owner gets no dialog, but the event is still
                // cleared below.
                if (RoomManager.get().isSelfRoomOwner) {
                    val intent = Intent(this, AddMovieDialogActivity::class.java)
                    intent.putExtra("name", event.name)
                    intent.putExtra("uri", event.uri)
                    intent.putExtra("resource", event.resource)
                    // Both dialogs use request code 99.
                    startActivityForResult(intent, 99)
                }
            } else {
                val intent = Intent(this, CreateRoomDialogActivity::class.java)
                intent.putExtra("name", event.name)
                intent.putExtra("uri", event.uri)
                intent.putExtra("resource", event.resource)
                startActivityForResult(intent, 99)
            }
            // Clearing the event stops the next onResume from opening the same dialog again.
            DlnaRenderManager.getManagerLazy()
                .playerEvent = null
        }
    }

    open fun getBindingLayoutId(): Int = getBindingLayoutId2()

    open fun getBindingLayoutId2(): Int = 0

    /**
     * 标题栏，null表示没有
     */
    open fun createToolbar(): Any? = null

    open fun providePresenter(): P? = null

    /**
     * Defaults to null unless a subclass overrides providePresenter or this method.
     */
    override fun createPresenter(): P? = providePresenter()

    /**
     * JvmName avoids a JVM signature clash with the binding property's getter. The cast is
     * unchecked, so a wrong T fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedBinding")
    fun <T : ViewDataBinding> getBinding(): T = binding as T
}

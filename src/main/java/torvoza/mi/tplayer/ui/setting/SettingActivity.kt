/*
 * Settings screen linking to logout, log upload, account security, about, and a friends-only
 * messaging toggle. The logout button uses LogoutConfirmListener, whose 400008 event also reaches
 * this screen's own RxBus filter and finishes it. The toggle reads user.expandDisturb from
 * UserManager, where 1 shows it on. A tap asks the presenter to set 2 or 1, and onDisturbChanged
 * redraws the toggle from the stored value.
 */
package torvoza.mi.tplayer.ui.setting

import android.os.Bundle
import app.chat.UserManager
import app.binding2.SelectableBinding
import app.presenter.RoomSettingsPresenter
import app.util.ActivityUtils
import app.util.RxBus
import com.common.data.bean.common.BaseBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.utils.DialogCreator

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<SelectableBinding, RoomSettingsPresenter>(), RoomSettingsPresenter.RoomSettingsView {
    @Inject
    lateinit var presenter: RoomSettingsPresenter

    override fun providePresenter() = presenter

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_setting_layout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        // 退出登录或注销账号后关闭本页
        RxBus.instance.observe(this, BaseBean::class.java).filter { it.errorCode == 400008 }.subscribe { finish() }.let(disposables::add)
        binding.rightText.setOnClickListener {
            val dialog = DialogCreator.createTipDialog(
                this,
                "确定要退出登录吗?"
            )
            // LogoutConfirmListener is a stateless object, so the same instance serves every
            // dialog.
            dialog.setLeftButton("退出", LogoutConfirmListener)
            dialog.show()
        }
        binding.tvTitle.setOnClickListener {
            // Easemob SDK log file
            requirePresenter().uploadLog("/sdcard/Android/data/torvoza.mi.tplayer/YOUR_APP_KEY/core_log/easemob.log")
        }
        binding.sendText.setOnClickListener {
            ActivityUtils.startActivity(
                this,
                AccountSafeActivity::class.java, null
            )
        }
        binding.labelText.setOnClickListener {  ActivityUtils.startActivity(
            this,
            AboutActivity::class.java, null
        )}
        binding.rootLayout.setOnClickListener {
            // The dialog is chosen from the current value: with 1 its button requests 2, and any
            // other value makes it request 1.
            if (UserManager.get().user.expandDisturb == 1) {
                val dialog = DialogCreator.createTipDialog(
                    this,
                    "关闭后，陌生人可以直接给你发消息聊天，确定关闭吗？"
                )
                dialog.setLeftButton("关闭") { dia ->
                    requirePresenter().setExpandDisturb(2)
                    dia.dismiss()
                }
                dialog.show()
            } else {
                val dialog = DialogCreator.createTipDialog(
                    this,
                    "开启后，只有好友才可以直接给你发消息聊天，确定开启吗？"
                )
                dialog.setLeftButton("开启") { dia ->
                    requirePresenter().setExpandDisturb(1)
                    dia.dismiss()
                }
                dialog.show()
            }
        }
        // Draws the toggle from the stored value once at start, before any change is made.
        onDisturbChanged()
    }

    fun requirePresenter(): RoomSettingsPresenter {
        return presenter
    }

    override fun onDisturbChanged() {
        // Selected only when expandDisturb equals 1; 2 or any other value shows the toggle off.
        binding.setSelected(UserManager.get().user.expandDisturb == 1)
    }
}

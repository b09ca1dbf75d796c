/*
 * Shows the about screen: the app name with a fixed version suffix, a version check, and taps that
 * open a web article, a social profile and a chat group. initViews wires the click handlers and
 * then asks the presenter for version data. The presenter answers through showVersion, which
 * stores the group id and sets the update label. The group handler reads qqGroupId only when
 * tapped, so a tap before the version reply uses the built-in default id.
 */
package torvoza.mi.tplayer.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.player.AppInstallUtils
import app.binding2.HeaderBinding
import app.presenter.StartupPresenter
import app.util.ActivityUtils
import app.util.TextFormatter
import com.common.data.bean.AdConfigBean
import com.common.data.bean.VersionBean
import com.qq.e.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.ui.dialog.UpdateTipsDialog
import torvoza.mi.tplayer.ui.web.WebActivity
import torvoza.mi.tplayer.utils.DialogCreator

/**
 * 关于我们
 */
@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity<HeaderBinding, StartupPresenter>(), StartupPresenter.StartupView {
    private var qqGroupId: String = ""
    @Inject
    lateinit var presenter: StartupPresenter

    override fun providePresenter() = presenter

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_about_layout
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        binding.title = resources.getString(R.string.app_name) + " V2.0.5"
        // Tapping the status label repeats the version request, so a fresh reply runs showVersion
        // again and may reopen the update dialog.
        binding.titleTextView.setOnClickListener { requirePresenter().loadVersion() }
        binding.inputText.setOnClickListener {  ActivityUtils.startWebPage(
            this, WebActivity::class.java,
            "https://www.company.example/web/article.html")  }
        binding.titleBar.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // The app-scheme URI is chosen only when the package in weiboPackage is installed;
                // otherwise the http URI lets a browser handle it. A launch failure, such as no
                // activity for the intent, is caught and only logged.
                if (AppInstallUtils.isAppInstalled(this, weiboPackage)) {
                    intent.data = Uri.parse("sinaweibo://userinfo?uid=1000000000")
                } else {
                    intent.data = Uri.parse("http://weibo.cn/qr/userinfo?uid=1000000000")
                }
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.editText.setOnClickListener {
            try {
                if (AppInstallUtils.isAppInstalled(
                        this,
                        qqPackage
                    )
                ) {
                    // fall back to the default group when the server sent none
                    val key = "mqqapi://card/show_pslcard?card_type=group&uin=" + (
                            if (TextFormatter.isEmpty(qqGroupId)) "100000000" else qqGroupId) + "&version=1"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("$key")
                    startActivity(intent)
                } else {
                    // With that package absent, the dialog's left button opens the store page for
                    // qqPackage and then dismisses itself.
                    val dialog = DialogCreator.createTipDialog(this, "您还没有安装QQ，是否进行下载安装?")
                    dialog.setLeftButton("下载安装") { dia ->
                        AppInstallUtils.openMarketDetails(
                            this,
                            qqPackage
                        )
                        dia.dismiss()
                    }
                    dialog.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Requests version data on open, so the label and qqGroupId are filled without a tap.
        presenter.loadVersion()
    }

    override fun onRoomReady() {
    }

    override fun onDataError() {
    }

    fun requirePresenter(): StartupPresenter {
        return presenter
    }

    override fun showVersion(result: VersionBean) {
        qqGroupId = result.qqGroup.toString()
        val version = result.version
        // newer than the installed version code
        if (version.toInt() > 115) {
            binding.titleTextView.text = "点击升级新版本"
            UpdateTipsDialog(this, result, null).show()
        } else {
            binding.titleTextView.text = "已是最新版本"
        }
    }

    override fun showAdConfig(result: AdConfigBean) {
    }

    /**
     * Package names are checked with AppInstallUtils before a launch URI or a store page is
     * chosen.
     */
    companion object {
        val weiboPackage = "com.sina.weibo"
        val qqPackage = "com.tencent.mobileqq"
    }
}

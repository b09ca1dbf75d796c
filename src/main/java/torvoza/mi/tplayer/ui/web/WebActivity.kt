/*
 * Shows a web page in a WebView, loading only http or https addresses from the "url" extra.
 * initViews sets up the title bar and WebView settings before loading. The WebViewClient then
 * keeps navigation inside this WebView and copies the page title into the title bar. The back key
 * walks the page history before closing the screen.
 */
package torvoza.mi.tplayer.ui.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.TextFormatter
import torvoza.mi.tplayer.R
import app.binding2.WebPageBinding2
import torvoza.mi.tplayer.ui.base.BaseAppActivity

class WebActivity : BaseAppActivity<WebPageBinding2, Nothing>() {
    /**
     * Null when the extra is absent; initViews checks it before loading, so the non-null assertion
     * there holds.
     */
    private val url: String? by lazy { intent.getStringExtra("url") }

    override fun createToolbar(): Nothing? {
        return null
    }

    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_web_view
    }

    override fun initViews(state: Bundle?) {
        initTitleBar()
        initWebSettings()
        if (!TextUtils.isEmpty(url) && isWebUrl(url)) {
            getBinding<WebPageBinding2>().webView.loadUrl(url!!)
        }
    }

    private fun isWebUrl(url: String?): Boolean {
        val scheme = url?.let { Uri.parse(it).scheme } ?: return false
        return scheme.equals("http", true) || scheme.equals("https", true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings() {
        getBinding<WebPageBinding2>().webView.also {
            it.settings.run {

                // 启用JavaScript
                javaScriptEnabled = true

                // 允许缩放
                setSupportZoom(true)
                // 使用宽视图port
                useWideViewPort = true
                // 使用缩放至概览
                loadWithOverviewMode = true

                // 开启DOM存储
                domStorageEnabled = true
                // 开启应用缓存
                setAppCacheEnabled(true)
                // 开启数据库
                databaseEnabled = true

                // 混合内容使用兼容模式（Android 5.0+）
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
            }
            it.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // updateTitle only sets titles that TextFormatter.isNotEmpty accepts, so
                    // otherwise the last shown title stays.
                    updateTitle(view.title)
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    updateTitle(view.title)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    if (isWebUrl(url)) {
                        view.loadUrl(url!!)
                    }
                    // Always returning true stops the WebView from handling the link itself: http
                    // and https links are loaded here, and links with any other scheme are
                    // dropped.
                    return true
                }
            }
        }
    }

    private fun updateTitle(title: String?){
        if (TextFormatter.isNotEmpty(title)){
            getBinding<WebPageBinding2>().titleBar.setTitleStr(title!!)
        }
    }

    /**
     * Back goes to the previous page while the WebView has history, and only closes the activity
     * from the first page.
     */
    override fun onBackPressed() {
        getBinding<WebPageBinding2>().webView.also {
            if (it.canGoBack()){
                it.goBack()
            }else{
                finish()
            }
        }
    }

}

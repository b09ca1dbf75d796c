/*
 * Shows a web page in a WebView, watches every http(s) resource it loads for video file
 * extensions, and lets the user send a found video to the room flow. initViews sets up the
 * WebView, loads the launch URL, wires the three text buttons and requests one native ad. Found
 * videos feed two pieces of shared state: playerEvent holds the latest one for the left button,
 * and videoInfoList collects all of them for the right button's picker dialog. Both buttons end in
 * startAddMovieForResult, which picks the dialog by room ownership.
 */
package torvoza.mi.tplayer.ui.room

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.chat.DatabaseHolder
import app.chat.RoomManager
import app.model.bean.VideoInfoBean
import app.net.rx.ThreadTransformers
import app.util.ActivityUtils
import app.util.AppInitializer
import app.util.CollectionUtils
import app.util.StartActForResultUtils
import app.util.TextFormatter
import app.util.VideoUtils
import com.common.data.bean.WebHistoryBean
import com.common.data.bean.common.ActivityResult
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.zxt.dlna.dmp.RenderPlayerEvent
import app.binding2.WebPageBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.base.BaseAppActivity
import torvoza.mi.tplayer.ui.dialog.AddMovieDialogActivity
import torvoza.mi.tplayer.ui.dialog.CreateRoomDialogActivity
import torvoza.mi.tplayer.ui.dialog.MovieWebSelectDialog

class MovieWebActivity : BaseAppActivity<WebPageBinding, Nothing>() {

    companion object Launcher {
        /**
         * Only the url extra is passed; initViews falls back to a default address when it is
         * missing or empty.
         */
        fun start(context: Context, url: String) {
            val bundle = Bundle().apply {
                putString("url", url)

            }
            ActivityUtils.startActivity(context, MovieWebActivity::class.java, bundle)
        }
    }

    /**
     * Latest video resource seen on the current page. It is null until one loads and goes back to
     * null whenever a new page title arrives; the left button checks it before acting.
     */
    private var playerEvent: RenderPlayerEvent? = null
    private var adView: NativeExpressADView? = null
    /**
     * Title of the current page, used as the name for detected videos. It starts empty, so a video
     * found before any title arrives gets an empty name.
     */
    private var pageTitle = ""
    /**
     * Every detected video across all pages of this screen, in load order. It is never cleared or
     * deduplicated, so a URL loaded twice appears twice and the right button count only grows.
     */
    private val videoInfoList: MutableList<VideoInfoBean> by lazy { arrayListOf<VideoInfoBean>() }
    /**
     * Only the no-ad, loaded and closed callbacks act. Each wraps its view work in a Single
     * observed on the main thread, so the binding is touched there whichever thread calls back.
     */
    private val adListener = object : NativeExpressAD.NativeExpressADListener {
        override fun onNoAD(error: AdError?) {
            Single.just(error)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        binding.contentContainer.visibility = View.GONE
                        binding.bottomText.visibility = View.GONE
                    }.subscribe()
        }

        override fun onADLoaded(list: MutableList<NativeExpressADView>?) {
            Single.just(list)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        binding.contentContainer.visibility = View.VISIBLE
                        binding.bottomText.visibility = View.VISIBLE
                        // Only the first ad view of the list is kept and shown; that same view is
                        // destroyed on close, on the bottom text tap and in onDestroy.
                        adView = it[0]
                        binding.contentContainer.addView(adView)
                        adView?.render()
                    }.subscribe()
        }

        override fun onADLeftApplication(view: NativeExpressADView?) {
        }

        override fun onRenderFail(view: NativeExpressADView?) {
        }

        override fun onADExposure(view: NativeExpressADView?) {
        }

        override fun onADClicked(view: NativeExpressADView?) {
        }

        override fun onADClosed(view: NativeExpressADView?) {
            Single.just(view)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        binding.contentContainer.visibility = View.GONE
                        binding.bottomText.visibility = View.GONE
                        adView?.destroy()
                    }.subscribe()
        }

        override fun onADOpenOverlay(view: NativeExpressADView?) {
        }

        override fun onADCloseOverlay(view: NativeExpressADView?) {
        }

        override fun onRenderSuccess(view: NativeExpressADView?) {
        }
    }

    /**
     * Built lazily on the first loadAD call in initViews, with this activity as context.
     */
    private val nativeExpressAD: NativeExpressAD by lazy {
        val adPosId = "YOUR_AD_POS_ID"
        val appId = "YOUR_AD_APP_ID"
        NativeExpressAD(this, ADSize(-1, -2), appId, adPosId, adListener).apply {
            // Video ads start muted only when no room is active, so they play with sound while the
            // user is in a room.
            setVideoOption(
                    VideoOption
                            .Builder()
                            .setAutoPlayMuted(!RoomManager.get().hasRoom())                   // 播放视频时是否是静音的
                            .setAutoPlayPolicy(0)   // 播放视频的策略
                            .build())

        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.setLeftImage(R.drawable.ic_back) {
            finish()
        }
        binding.titleBar.setLeftClickListener {
            onBackPressed()
        }
        setupWebView()
        // An empty or missing url extra is replaced by the default address, so url is non-null
        // before the forced unwrap below.
        var url = intent.getStringExtra("url")
        if (TextFormatter.isEmpty(url)) {
            url = "https://movies.example"
        }
        // Shows the URL itself as the title until the page reports its own.
        updateTitle(url)
        binding.webView.loadUrl(url!!)

        binding.leftText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // playerEvent is null until a video resource loads on the current page, and it
                // resets on each new page title.
                if (playerEvent == null) {
                    AppInitializer.showToast("请稍等，视频资源还没有加载完成！")
                    return
                }
                startAddMovieForResult(playerEvent!!.name, playerEvent!!.uri, playerEvent!!.resource)
            }
        })
        binding.rightText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The right button only appears after the first video is found, and this guard
                // keeps a tap on an empty list from opening an empty picker.
                if (CollectionUtils.isEmpty(videoInfoList)) {
                    return
                }
                val dialog = MovieWebSelectDialog()
                dialog.setSelectListener { url: String, name: String ->
                    dialog.dismiss()
                    // Picked entries are sent with resource "web", the same tag that playerEvent
                    // carries.
                    startAddMovieForResult(name, url, "web")
                }
                dialog.setItems(videoInfoList)
                dialog.show(supportFragmentManager, "MovieWebSelectDialog")
            }

        })
        binding.bottomText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Lets the user hide and destroy the ad by hand.
                binding.contentContainer.visibility = View.GONE
                binding.bottomText.visibility = View.GONE
                adView?.destroy()
            }

        })
        // Requests a single ad; the listener above decides whether the ad area stays visible.
        nativeExpressAD.loadAD(1)
    }

    /**
     * Packs name, uri and resource into the extras and opens the add-movie dialog when the user
     * owns the current room, or the create-room dialog otherwise. ActivityResultConsumer ignores
     * the result, errors are printed, and the subscription goes into disposables.
     */
    private fun startAddMovieForResult(name: String?, uri: String?, resouce: String?) {
        val bundle = Bundle()
        bundle.putString("name", name)
        bundle.putString("uri", uri)
        bundle.putString("resource", resouce)
        val s = StartActForResultUtils.get(this)
                .startActivityWithExtras(
                        if (RoomManager.get().isSelfRoomOwner) AddMovieDialogActivity::class.java else CreateRoomDialogActivity::class.java, bundle)
                .subscribe(ActivityResultConsumer, ErrorPrinter)
        disposables.add(s)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Enables scripts, DOM storage, database and app cache, plus pinch zoom with the on-screen
        // zoom controls hidden. Wide viewport with overview mode fits pages to the screen width.
        binding.webView.settings.run {
            javaScriptEnabled = true
            setSupportZoom(true)
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            setAppCacheEnabled(true)
            databaseEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, mixed content compatibility mode lets an https page load some
                // http resources, which onLoadResource below then sees as well.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            // A new title is treated as a new page, so the detected player event and the ripple
            // hint are cleared; videoInfoList is kept.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                pageTitle = title ?: ""
                playerEvent = null
                binding.rippleView.visibility = View.INVISIBLE
                updateTitle(pageTitle)
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Called for every resource the page fetches, on the main thread.
            override fun onLoadResource(view: WebView?, url: String) {
                super.onLoadResource(view, url)
                // 只处理 http/https 资源
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    return
                }
                val extension = MimeTypeMap.getFileExtensionFromUrl(url)
                if (VideoUtils.isVideoExtension(extension)) {
                    // The newest match replaces playerEvent, so the left button always adds the
                    // last video seen.
                    playerEvent = RenderPlayerEvent(pageTitle, url, "web")
                    binding.rippleView.visibility = View.VISIBLE
                    // Building the VideoInfoBean runs on an IO thread; the list and the count
                    // label are updated back on the main thread.
                    val s = Single.just(url)
                            .map {
                                VideoUtils.createVideoInfo(it, it, pageTitle)
                            }
                            .compose(ThreadTransformers.singleIoThenMain())
                            .subscribe({
                                videoInfoList.add(it)
                                binding.rightText.visibility = View.VISIBLE
                                binding.rightText.text = videoInfoList.size.toString()
                            }, WebErrorPrinter)
                    disposables.add(s)
                }

            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Reads the final title from the WebView, which may differ from the one sent to
                // onReceivedTitle.
                pageTitle = view.title ?: ""
                updateTitle(pageTitle)
                val dbManager = DatabaseHolder.getInstance()
                // Each finished load inserts a history row with the page title and URL, and this
                // call is made on the main thread.
                dbManager.roomDao.insert(WebHistoryBean(pageTitle, url))

            }
        }
    }

    private fun updateTitle(title: String?) {
        // Empty or null titles are skipped, so the bar keeps its previous text.
        if (TextFormatter.isNotEmpty(title)) {
            binding.titleBar.setTitleStr(title!!)
        }
    }

    /**
     * The screen has no presenter; the Nothing type argument makes null the only value this can
     * return.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_movie_web_view_layout
    }


    override fun onBackPressed() {
        // Back steps through the WebView history before leaving the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun shouldShowRoomTag(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the ad view if one was loaded.
        adView?.destroy()
    }

    /**
     * The result of the dialog activities is received but not used.
     */
    private object ActivityResultConsumer : Consumer<ActivityResult> {
        override fun accept(result: ActivityResult?) {

        }

    }

    private object ErrorPrinter : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            e?.printStackTrace()
        }

    }

    /**
     * Same behaviour as ErrorPrinter, used for the video-detection stream.
     */
    private object WebErrorPrinter : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            e?.printStackTrace()
        }

    }

}

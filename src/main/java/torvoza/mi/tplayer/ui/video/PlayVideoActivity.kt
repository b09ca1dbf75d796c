/*
 * Plays one video full-screen with ExoPlayer, looping it, and closes when the title bar is tapped.
 * launch builds the Intent with the path extras. initViews attaches the lazily built player to the
 * view and prepares the source. onResume and onPause then start and pause playback, and onDestroy
 * releases the player.
 */
package torvoza.mi.tplayer.ui.video

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import app.util.StatusBarUtils
import app.util.TextFormatter
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import torvoza.mi.tplayer.R
import app.binding2.VideoPlayerBinding
import app.media.hls.VideoSourceFactory
import torvoza.mi.tplayer.ui.base.BaseAppActivity

class PlayVideoActivity : BaseAppActivity<VideoPlayerBinding, Nothing>() {
    /**
     * Read once on first access; a missing extra becomes an empty string rather than null.
     */
    private val videoPath: String by lazy { intent.getStringExtra("videoPath")?:"" }
    private val posterPath: String by lazy { intent.getStringExtra("imagePath")?:"" }
    private val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(application, DefaultRenderersFactory(application))
            .setTrackSelector(DefaultTrackSelector()).setLoadControl(DefaultLoadControl()).build()
    }

    override fun initViews(state: Bundle?) {
        getBinding<VideoPlayerBinding>().run {
            titleBar.setOnClickListener { finish() }
            // Shifts the content down by the status bar height so it is not drawn under the bar; a
            // height of zero or less leaves the padding unchanged.
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(this@PlayVideoActivity)
            if (statusBarHeight > 0) {
                frameContainer.run {
                    setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)
                }
            }
            playerView.player = player
            val mediaSource: MediaSource = VideoSourceFactory.createDefaultSource(videoPath)
            player.prepare(mediaSource)
            // REPEAT_MODE_ONE restarts the same item when it ends, so the video loops until the
            // screen closes.
            player.repeatMode = Player.REPEAT_MODE_ONE
        }
    }

    override fun onDestroy() {
        // Stopped and released before the superclass teardown; the player cannot be used after
        // this.
        player.stop()
        player.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Together with onResume this ties playback to the screen being in the foreground.
        player.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player.playWhenReady = true
    }

    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_play_video_layout
    }

    override fun shouldShowRoomTag() = false

    override fun createToolbar(): Nothing? {
        return null
    }

    companion object {
        fun launch(context: Context, videoPath: String?, imagePath: String?, imageView: View?) {
            // A path that TextFormatter.isEmpty rejects starts nothing.
            if (TextFormatter.isEmpty(videoPath)) {
                return
            }
            val intent = Intent(context, PlayVideoActivity::class.java)
            intent.putExtra("imagePath", imagePath ?: "")
            intent.putExtra("videoPath", videoPath ?: "")
            // The shared-element animation needs an Activity context and a source view, matched to
            // the target by the name "image_view"; otherwise the screen opens with the default
            // transition.
            if (context is Activity && imageView != null) {
                val pair = Pair(imageView, "image_view")
                val options = ActivityOptions.makeSceneTransitionAnimation(context, pair)
                context.startActivity(intent, options.toBundle())
            } else {
                context.startActivity(intent)
            }
        }
    }
}

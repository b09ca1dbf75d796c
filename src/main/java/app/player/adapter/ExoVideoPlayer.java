/*
 * Acts as the JZ player's media engine on top of ExoPlayer. prepare builds the player on the main
 * looper, and every control call is posted to the main thread, where it does nothing while no
 * player exists. Posts run in order, so calls made after prepare find the player built. Player
 * events become Jzvd callbacks: the first READY is onPrepared, ENDED is onAutoCompletion, and any
 * error is onError. Buffering after that first READY is reported to the PlayerListener. release
 * tears the player down in a posted task and clears prepared, so the next prepare starts fresh.
 */
package app.player.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.common.data.BaseApp;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import app.media.hls.VideoSourceFactory;
import app.player.PlayerManager.PlayerListener;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

/**
 * 用ExoPlayer播放房间电影的JZ播放内核，m3u8走HLS，其它走普通数据源（都经过缓存）
 * 开始缓冲时通知PlayerListener.onPlayStarted，房间据此同步“缓冲中”状态
 */
public class ExoVideoPlayer extends JZMediaInterface implements Player.EventListener, VideoListener {

    public final PlayerListener listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public SimpleExoPlayer player;
    /**
     * Set on the first READY and cleared only by release. It limits onPrepared to one call per
     * player and keeps the initial buffering from being reported as onPlayStarted.
     */
    public boolean prepared;

    public ExoVideoPlayer(PlayerListener listener) {
        this.listener = listener;
    }

    public MediaSource createSource(String url) {
        // Any URL that contains ".m3u8" anywhere, including in its query, takes the HLS source.
        // For example, "a/b.m3u8?t=1" is HLS and "a/b.mp4" takes the default source.
        return url.contains(".m3u8") ? VideoSourceFactory.createHlsSource(url) : VideoSourceFactory.createDefaultSource(url);
    }

    @Override
    public void prepare() {
        // The URL is read on the calling thread, before the post.
        String url = jzDataSource.getCurrentUrl().toString();
        // ExoPlayer只能在创建它的线程上使用，这里统一放到主线程
        mainHandler.post(() -> {
            player = new SimpleExoPlayer.Builder(BaseApp.instance).setLooper(Looper.getMainLooper()).build();
            player.addListener(this);
            player.addVideoListener(this);
            player.setMediaSource(createSource(url));
            player.prepare();
            player.setPlayWhenReady(true);
            // If the surface does not exist yet, setSurface attaches it when it arrives.
            if (JZMediaManager.surface != null) player.setVideoSurface(JZMediaManager.surface);
        });
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (state == Player.STATE_BUFFERING) {
            // Only buffering once prepared counts, such as after a seek or a stall.
            if (prepared && listener != null) listener.onPlayStarted();
        } else if (state == Player.STATE_READY) {
            if (!prepared) {
                prepared = true;
                if (jzvd != null) jzvd.onPrepared();
            }
        } else if (state == Player.STATE_ENDED) {
            if (jzvd != null) jzvd.onAutoCompletion();
        }
    }

    @Override
    public void onPlayerError(@NonNull ExoPlaybackException error) {
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        // Every playback error reaches the view with the same two codes, so the view cannot tell
        // errors apart.
        if (jzvd != null) jzvd.onError(1000, 1000);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        JZMediaManager.instance().currentVideoWidth = width;
        JZMediaManager.instance().currentVideoHeight = height;
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd != null) jzvd.onVideoSizeChanged();
    }

    @Override
    public void start() {
        mainHandler.post(() -> { if (player != null) player.setPlayWhenReady(true); });
    }

    @Override
    public void pause() {
        mainHandler.post(() -> { if (player != null) player.setPlayWhenReady(false); });
    }

    @Override
    public boolean isPlaying() {
        // Buffering with playWhenReady set counts as not playing; only READY does.
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
    }

    @Override
    public void seekTo(long time) {
        mainHandler.post(() -> { if (player != null) player.seekTo(time); });
    }

    @Override
    public void release() {
        mainHandler.post(() -> {
            if (player != null) player.release();
            // The player is cleared inside the posted task, so control calls posted after release
            // see null and do nothing.
            player = null;
            prepared = false;
        });
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 before prepare has run its task and after release.
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public void setSurface(Surface surface) {
        mainHandler.post(() -> { if (player != null) player.setVideoSurface(surface); });
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // ExoPlayer has a single volume, so the two channels are averaged: 0.2 and 0.6 give 0.4.
        mainHandler.post(() -> { if (player != null) player.setVolume((leftVolume + rightVolume) / 2); });
    }

    @Override
    public void setSpeed(float speed) {
        mainHandler.post(() -> { if (player != null) player.setPlaybackParameters(new PlaybackParameters(speed)); });
    }
}

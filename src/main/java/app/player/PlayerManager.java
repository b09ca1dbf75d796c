/*
 * Keeps one shared player state for the whole process, delegating playback to the static Jzvd and
 * JZMediaManager calls and to a single WjPlayerView. initPlayer must run before play, because play
 * loads the URL into that view and starts PlayForegroundService with the title under "name". reset
 * releases all videos, sends the service "opt" 1, and clears the view, listener, URL, speed and
 * started flag, so the next initPlayer builds a fresh view. Most methods catch and print
 * exceptions, so a missing view is silently ignored.
 */
package app.player;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;

import cn.jzvd.Jzvd;

import app.util.TextFormatter;

import torvoza.mi.tplayer.service.PlayForegroundService;
import torvoza.mi.tplayer.ui.player.WjPlayerView;

public class PlayerManager {

    /**
     * Created lazily by getInstance; reset clears the fields but not this reference, so the same
     * object is reused afterwards.
     */
    public static PlayerManager instance;

    public boolean started;
    public boolean fullscreen;

    /**
     * -1 means no speed has been chosen; reset restores it.
     */
    public float speed = -1f;
    public String url;

    public WjPlayerView playerView;
    public PlayerListener listener;

    /**
     * The outer check skips locking once created; the inner check stops two threads that both
     * passed it from each constructing an instance.
     */
    public static PlayerManager getInstance() {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    instance = new PlayerManager();
                }
            }
        }
        return instance;
    }

    public void releaseVideo() {
        try {
            Jzvd.backPress();
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Rewinds and releases every Jzvd video before loading, so earlier playback stops. With no
     * view, url is still assigned, but setVideoUrl throws and started stays false.
     */
    public void play(String url, String title) {
        try {
            seekTo(0);

            Jzvd.releaseAllVideos();

            this.url = url;
            playerView.setVideoUrl(url);

            started = true;

            Intent intent = new Intent(playerView.getContext(), PlayForegroundService.class);
            intent.putExtra("name", title);
            playerView.getContext().startService(intent);
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Falls back to 0 when the media manager throws.
     */
    public long getCurrentPosition() {
        try {
            return JZMediaManager.getCurrentPosition();
        } catch (Exception e) {e.printStackTrace();}
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public float getSpeed() {
        try {
            return speed;
        } catch (Exception e) {e.printStackTrace();}
        return -1f;
    }

    public PlayerListener getListener() {
        return listener;
    }

    public WjPlayerView getPlayerView() {
        return playerView;
    }

    /**
     * Hides the text that loadSource shows on the view.
     */
    public void stopPlayback() {
        try {
            playerView.hideMessage();
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * An existing view is kept and only given the new activity; a new view is built on the first
     * call or after reset.
     */
    public void initPlayer(Activity activity, PlayerListener listener) {
        this.listener = listener;

        if (this.playerView == null) {
            this.playerView = new WjPlayerView(activity);
        }

        this.playerView.setActivity(activity);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * Reads the view's controlsLocked flag; returns false when there is no view.
     */
    public boolean isPrepared() {
        try {
            return playerView.controlsLocked;
        } catch (Exception e) {e.printStackTrace();}
        return false;
    }

    /**
     * "a.m4a" gives true, while "a.mp3", "a.M4A" and null give false, since endsWith is
     * case-sensitive.
     */
    public boolean isAudioUrl(String url) {
        return TextFormatter.isNotEmpty(url) && url.endsWith(".m4a");
    }

    /**
     * Has no try block, so calling it with no view throws.
     */
    public boolean isCompleted() {
        return playerView.playing;
    }

    public boolean isStarted() {
        return started;
    }

    public void pausePlayback() {
        try {
            playerView.pausePlayback();
        } catch (Exception e) {e.printStackTrace();}
    }

    public void resumePlayback() {
        try {
            playerView.resumePlayback();
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * The service intent is sent before playerView is nulled, because its context is needed to
     * start the service.
     */
    public void reset() {
        Jzvd.releaseAllVideos();
        listener = null;
        if (playerView != null) {
            Intent intent = new Intent(playerView.getContext(), PlayForegroundService.class);
            intent.putExtra("opt", 1);
            playerView.getContext().startService(intent);

            playerView.setListener(null);
        }
        playerView = null;
        speed = -1f;
        started = false;
        url = null;
    }

    public void seekTo(long position) {
        try {
            JZMediaManager.seekTo(position);
        } catch (Exception e) {e.printStackTrace();}
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setLooping(boolean looping) {
    }

    public void setPlayerView(WjPlayerView playerView) {
        this.playerView = playerView;
    }

    /**
     * Examples: 0.8 is within 0.06 of 0.75 and becomes 0.75; 1.3 becomes 1.25; 1.5 passes through
     * unchanged.
     */
    public void setSpeed(float speed) {
        try {
            // -1 means unset (normal speed); values close to 0.75x/1.25x snap to them
            if (speed == -1f) {
                speed = 1f;
            } else if (Math.abs(speed - 0.75f) < 0.06f){
                speed = 0.75f;
            } else if (Math.abs(speed - 1.25f) < 0.06f) {
                speed = 1.25f;
            }
            JZMediaManager.setSpeed(speed);
            this.playerView.setSpeed(speed);
            // Stored only after both setters succeed; with no view, the media manager has already
            // changed speed but this field keeps its old value.
            this.speed = speed;
        } catch (Exception e) {e.printStackTrace();}
    }

    public void loadSource(String message) {
        try {
            playerView.showMessage(message);
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Stored by initPlayer and cleared by reset, which also detaches it from the view.
     */
    public interface PlayerListener {
        void onFullscreenChanged(boolean fullscreen);

        void onPrepared();

        void onRecyclerAttached(RecyclerView recyclerView);

        void onTitleChanged(String title);

        void pause();

        void onReset();

        void onProgress(long current);

        void onRelease();

        void onBackPressed();

        void onComplete();

        void onPlayStarted();

        void onRestart();
    }
}

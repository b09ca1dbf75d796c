/*
 * Wraps JzvdStd so each callback listed here goes through a public method with a different name,
 * which then calls the JzvdStd version. Subclasses override the new names instead of the library
 * ones, and calling super on them keeps the stock behaviour. For example, setUp goes to
 * onStateChanged, which runs JzvdStd.setUp. Each library method maps to exactly one new method, so
 * any one can be overridden without touching the others.
 */
package torvoza.mi.tplayer.ui.player;

import android.content.Context;
import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

/**
 * 房间播放器的基类：把JzvdStd的回调转成WjPlayerView覆写的方法
 */
public abstract class WjJzvdStd extends JzvdStd {

    public WjJzvdStd(Context context) {
        super(context);
    }

    /**
     * 当前播放状态（Jzvd的CURRENT_STATE_*）
     */
    public int getStatus() {
        return currentState;
    }

    /**
     * 隐藏缓冲中的转圈
     */
    public void stopCaching() {
        // Only hides the progress bar; the playback state is left unchanged.
        loadingProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void init(Context context) {
        // An override of initViews that skips super skips JzvdStd.init entirely.
        initViews(context);
    }

    public void initViews(Context context) {
        super.init(context);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        // setUp is routed here, so an override of onStateChanged sees each setUp call's data
        // source and screen before JzvdStd.setUp runs.
        onStateChanged(jzDataSource, screen);
    }

    public void onStateChanged(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
    }

    @Override
    public void onStatePlaying() {
        startPlayback();
    }

    public void startPlayback() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        pauseVideo();
    }

    public void pauseVideo() {
        super.onStatePause();
    }

    @Override
    public void startWindowFullscreen() {
        enterFullscreen();
    }

    public void enterFullscreen() {
        super.startWindowFullscreen();
    }

    @Override
    public void playOnThisJzvd() {
        exitFullscreen();
    }

    public void exitFullscreen() {
        super.playOnThisJzvd();
    }

    @Override
    public void onAutoCompletion() {
        // Completion is routed to resetLoading, which runs JzvdStd.onAutoCompletion.
        resetLoading();
    }

    public void resetLoading() {
        super.onAutoCompletion();
    }

    @Override
    public void changeUiToNormal() {
        resetPanel();
    }

    public void resetPanel() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPauseClear() {
        hideControls();
    }

    public void hideControls() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToPlayingShow() {
        showControls();
    }

    public void showControls() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        hideAll();
    }

    public void hideAll() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void onClickUiToggle() {
        refreshControls();
    }

    public void refreshControls() {
        super.onClickUiToggle();
    }

    @Override
    public void dissmissControlView() {
        // The name matches the JzvdStd method, which @Override confirms, so the library still
        // calls it.
        hideFloatingControls();
    }

    public void hideFloatingControls() {
        super.dissmissControlView();
    }

    @Override
    public void startDismissControlViewTimer() {
        // An override of hideControlsDelayed that skips super stops the dismiss timer from being
        // started.
        hideControlsDelayed();
    }

    public void hideControlsDelayed() {
        super.startDismissControlViewTimer();
    }

    @Override
    public void onEvent(int type) {
        // Event types go to onStatusEvent before JzvdStd.onEvent handles them.
        onStatusEvent(type);
    }

    public void onStatusEvent(int type) {
        super.onEvent(type);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // Progress, position and duration pass through unchanged to JzvdStd.onProgress.
        reportStatus(progress, position, duration);
    }

    public void reportStatus(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
    }
}

/*
 * Extends a video player view with bullet comments (danmaku) drawn over the video, a lock mode, a
 * speed label and a chat-style input panel that appears in fullscreen. initViews looks up the
 * views, reads the speed and listener from the PlayerManager singleton and registers this view
 * there. Playback and fullscreen overrides report to the shared PlayerListener. addDanmaku
 * prepares the danmaku view on the main thread, then builds and queues each comment on an IO
 * thread. The playing and pauseRequested flags decide when pause and reset events reach the
 * listener.
 */
package torvoza.mi.tplayer.ui.player;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import cn.jzvd.Jzvd;

import app.model.bean.DanMuBean;
import app.model.bean.ExitFullscreenEvent;
import app.chat.RoomManager;
import app.chat.UserManager;
import app.util.TextFormatter;
import app.util.KeyboardUtils;
import app.util.DisplayUtils;
import app.util.RxBus;
import app.util.AppInitializer;
import app.config.room.DefaultRoomImages;
import app.ui.adapter.ClickListenerAdapter;
import app.player.adapter.PlayerViewCallback;
import app.player.adapter.LoadControlProvider;
import app.player.adapter.IjkVideoPlayer;
import app.player.adapter.ExoVideoPlayer;
import app.player.NsfwChecker;
import app.player.PlayerManager;
import app.player.PlayerManager.PlayerListener;

import io.reactivex.Single;

import java.lang.ref.SoftReference;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

import torvoza.mi.tplayer.R;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

public class WjPlayerView extends WjJzvdStd implements SeekBar.OnSeekBarChangeListener {
    /**
     * Held softly so the view does not keep the activity alive; getActivity and the back button
     * treat a cleared reference like an unset one.
     */
    public SoftReference<Activity> activityRef;
    public PlayerListener playerListener;

    public DanmakuContext danmakuContext;
    public DanmakuView danmakuView;

    /**
     * Set by startPlayback and cleared by pauseVideo; pausePlayback and resumePlayback read it to
     * decide whether a start-button click is needed.
     */
    public boolean playing;

    public RecyclerView danmakuList;
    public RecyclerView speedList;
    public EditText inputEdit;

    public ImageView playIcon;
    public ImageView danmakuIcon;
    public ImageView bulletIcon;
    public View panelToggle;
    public ClickListenerAdapter danmakuAdapter;
    /**
     * While true, refreshControls and onTouch keep every control hidden except the lock icon.
     */
    public boolean controlsLocked = false;

    /**
     * Defaults to true after each start or pause; pausePlayback and resumePlayback clear it just
     * before their click so that a start or pause caused by that click skips the listener's
     * onReset or pause call.
     */
    public boolean pauseRequested;
    public View messageBar;
    public TextView messageText;
    public TextView speedText;
    /**
     * Makes the room's speed apply only on the first start, so a speed chosen later is not
     * overwritten by a replay.
     */
    public boolean speedInitialized;
    /**
     * Content of the last accepted comment; addDanmaku drops a call whose content equals it.
     */
    public String lastText;

    @Override
    public int getLayoutId() {
        return R.layout.rb;
    }

    @Override
    public void startPlayback() {
        // A start not triggered by resumePlayback is reported to the listener as a reset.
        if (pauseRequested) {
            PlayerListener listener = playerListener;
            if (listener != null)
                listener.onReset();
        }
        pauseRequested = true;
        super.startPlayback();
        playing = true;

        if (!speedInitialized) {
            speedInitialized = true;
            int speed = RoomManager.getInstance().getRoomInfo().playspeed;
            // The room stores speed in tenths: playspeed 15 gives 1.5f, 5 gives 0.5f, and anything
            // below 1 (such as 0) falls back to 1.
            PlayerManager.getInstance().setSpeed(speed < 1 ? 1 : speed / 10f);
        }
    }

    public WjPlayerView(Context context) {
        super(context);
    }

    @Override
    public void exitFullscreen() {
        // The flag is cleared before super runs and the view is re-registered afterwards, so
        // PlayerManager again points at this view and its speed label is refreshed from the stored
        // speed.
        PlayerManager.getInstance().setFullscreen(false);
        super.exitFullscreen();

        RxBus.getInstance().post(new ExitFullscreenEvent());

        PlayerManager.getInstance().setPlayerView(this);
        setSpeed(PlayerManager.getInstance().getSpeed());
        playerListener.onFullscreenChanged(false);
    }

    public void pausePlayback() {
        // Only clicks when the state would change; the click toggles playback, so calling it while
        // already paused would start the video.
        if (playing) {
            pauseRequested = false;
            startButton.performClick();
        }
    }

    public void resumePlayback() {
        if (!playing) {
            pauseRequested = false;
            startButton.performClick();
        }
    }

    public void sendDanmaku(String avatar, String username, String content) {
        // A white comment that is also appended to the comment list, if that list exists.
        addDanmaku(avatar, username, false, true, content);
    }

    @Override
    public void onStateChanged(JZDataSource newState, int oldState) {
        super.onStateChanged(newState, oldState);
        // Keeps the back button visible after every state change, whatever the parent does with
        // it.
        backButton.setVisibility(VISIBLE);
    }

    public void addDanmaku(String avatar, String username, boolean green, boolean oneShot, String content) {
        // the same id is never shown twice in a row
        if (content.equals(lastText))
            return;
        // Recorded before the async work, so a quick second call with the same content is dropped
        // even if the first has not been drawn yet.
        lastText = content;

        DanMuBean danMuBean = new DanMuBean(avatar, username, oneShot);
        // The first stage touches views and must run on the main thread; the second only builds
        // and queues the comment, so it runs on an IO thread.
        Single.just(danMuBean)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(d -> {
                    if (danmakuView == null) {
                        danmakuView = findViewById(R.id.a1s);
                        if (danmakuView == null)
                            return "";
                        danmakuView.setVisibility(VISIBLE);
                        danmakuView.enableDanmakuDrawingCache(true);
                        danmakuView.setCallback(new PlayerViewCallback(this));
                    }

                    if (danmakuView.isPrepared() && danmakuView.isPaused()) {
                        danmakuView.resume();
                    }

                    if (danmakuContext == null) {
                        danmakuContext = DanmakuContext.create();
                        // The context is created and the view prepared once; the next stage uses
                        // this context's factory, so it must exist before that stage runs.
                        danmakuView.prepare(new LoadControlProvider(this), danmakuContext);
                    }

                    // One-shot comments also go into the fullscreen list, which then scrolls to
                    // the newest item; the list exists only after initDanmakuPanel.
                    if (d.oneShot && danmakuAdapter != null) {
                        danmakuAdapter.addItem(danMuBean);
                        danmakuList.scrollToPosition(danmakuAdapter.getItemCount() - 1);
                    }

                    return d.content;
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(s -> {
                    if (TextFormatter.isNotEmpty(s)) {
                        BaseDanmaku danmu = danmakuContext.mDanmakuFactory.createDanmaku(1);
                        if (danmu != null) {
                            danmu.text = s;
                            danmu.padding = 5;
                            danmu.textSize = DisplayUtils.dpToPx(16);
                            // Green for the current user's messages and fullscreen notices; -1 is
                            // opaque white in ARGB.
                            danmu.textColor = green ? 0xFF00FF00 : -1;
                            // Stamped with the view's current time so the comment appears at once
                            // rather than at a past or future point of the timeline.
                            danmu.setTime(danmakuView.getCurrentTime());
                            danmakuView.addDanmaku(danmu);
                        }
                    }

                    return s;
                })
                .subscribe();
    }

    public void showMessage(String msg) {
        messageBar.setVisibility(VISIBLE);
        messageText.setText(msg);
    }

    @Override
    public void enterFullscreen() {
        PlayerManager.getInstance().setFullscreen(true);
        super.enterFullscreen();
        // Uses a timestamp as content so addDanmaku's repeat check does not drop this green
        // notice, and false so it stays out of the comment list.
        PlayerManager.getInstance().getPlayerView().addDanmaku("", "开启全屏模式", true, false, String.valueOf(System.currentTimeMillis()));
        playerListener.onFullscreenChanged(true);
    }

    @Override
    public void resetLoading() {
        super.resetLoading();
        playIcon.setVisibility(GONE);
        danmakuIcon.setVisibility(GONE);
        topContainer.setVisibility(VISIBLE);
        bottomContainer.setVisibility(VISIBLE);
        controlsLocked = false;
        playIcon.setImageResource(R.mipmap.afm);
        // Unlike resetPanel, this also tells the PlayerManager's listener that the player was
        // released.
        PlayerManager.getInstance().getListener().onRelease();
    }

    @Override
    public void resetPanel() {
        super.resetPanel();
        danmakuIcon.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        controlsLocked = false;
        topContainer.setVisibility(VISIBLE);
        bottomContainer.setVisibility(VISIBLE);
        playIcon.setImageResource(R.mipmap.afm);
    }

    @Override
    public void hideControls() {
        super.hideControls();
        playIcon.setVisibility(GONE);
        danmakuIcon.setVisibility(GONE);
    }

    @Override
    public void showControls() {
        super.showControls();
        controlsLocked = false;
        playIcon.setImageResource(R.mipmap.afm);
        playIcon.setVisibility(VISIBLE);
        danmakuIcon.setVisibility(VISIBLE);
    }

    @Override
    public void hideAll() {
        super.hideAll();
        bottomProgressBar.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        danmakuIcon.setVisibility(GONE);
    }

    @Override
    public void refreshControls() {
        super.refreshControls();
        bottomProgressBar.setVisibility(GONE);

        // The lock icon is shown in both branches; locking hides only the rest of the controls.
        if (controlsLocked) {
            playIcon.setVisibility(VISIBLE);
            topContainer.setVisibility(GONE);
            bottomContainer.setVisibility(GONE);
            startButton.setVisibility(GONE);
            danmakuIcon.setVisibility(GONE);
        } else {
            playIcon.setVisibility(VISIBLE);
            topContainer.setVisibility(VISIBLE);
            bottomContainer.setVisibility(VISIBLE);
            startButton.setVisibility(VISIBLE);
            danmakuIcon.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideFloatingControls() {
        super.hideFloatingControls();
        danmakuIcon.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        controlsLocked = false;
        playIcon.setImageResource(R.mipmap.afm);
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    @Override
    public void hideControlsDelayed() {
        super.hideControlsDelayed();
        // Posted so the icons are hidden after the parent's delayed hiding code has run, not
        // before it.
        post(() -> {
            danmakuIcon.setVisibility(GONE);
            playIcon.setVisibility(GONE);
        });
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        speedList = findViewById(R.id.ru);
        speedText = findViewById(R.id.cs);
        playIcon = findViewById(R.id.a0f);
        danmakuIcon = findViewById(R.id.ar);
        bulletIcon = findViewById(R.id.bu);
        messageBar = findViewById(R.id.cf);
        messageText = findViewById(R.id.cg);
        // Must follow the lookups above, because setSpeed writes into speedText.
        setSpeed(PlayerManager.getInstance().getSpeed());

        progressBar.setOnSeekBarChangeListener(this);
        // Click handlers below read this field when clicked, so a listener set later through
        // setListener is the one they call.
        playerListener = PlayerManager.getInstance().getListener();
        // toggles the lock: while locked only the lock icon stays visible
        playIcon.setOnClickListener(v -> {
            // Lock and unlock: locking hides everything and then shows only the lock icon, and
            // unlocking lets refreshControls restore the full set.
            controlsLocked = !controlsLocked;
            playIcon.setImageResource(controlsLocked ? R.mipmap.afn : R.mipmap.afm);
            if (controlsLocked) {
                hideAll();
                playIcon.setVisibility(VISIBLE);
            } else {
                refreshControls();
            }
        });
        speedText.setOnClickListener(v -> {
            PlayerListener listener = playerListener;
            if (listener != null)
                listener.onPrepared();
        });

        danmakuIcon.setOnClickListener(v -> {
            PlayerListener listener = playerListener;
            if (listener != null)
                listener.onRestart();
        });

        findViewById(R.id.fl).setOnClickListener(v -> {
            // Lets the player leave fullscreen first; only if it had nothing to undo does the
            // activity get the back press.
            if (!Jzvd.backPress()) {
                if (activityRef != null && activityRef.get() != null)
                    activityRef.get().onBackPressed();
            }
        });

        findViewById(R.id.th).setOnClickListener(v -> {
            PlayerListener listener = playerListener;
            if (listener != null)
                listener.onComplete();
        });

        findViewById(R.id.nm).setOnClickListener(v -> {
            PlayerListener listener = playerListener;
            if (listener != null)
                listener.onRecyclerAttached(speedList);
        });

        PlayerListener listener = playerListener;
        if (listener != null)
            listener.onRecyclerAttached(speedList);

        // The comment panel is only wired up when the view is built while already in fullscreen.
        if (PlayerManager.getInstance().isFullscreen())
            initDanmakuPanel();

        PlayerManager.getInstance().setPlayerView(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);

        if (fromUser) {
            // Converts the seek bar's 0–100 percentage into a position: progress 25 of a 200000
            // duration gives 50000.
            long duration = progress * getDuration() / 100L;
            PlayerListener listener = playerListener;
            if (listener != null)
                listener.onProgress(duration);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // In lock mode every touch is consumed, so seeking and tapping through to the parent are
        // disabled; each finger lift toggles the lock icon.
        if (controlsLocked) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (playIcon.getVisibility() == VISIBLE)
                    playIcon.setVisibility(GONE);
                else
                    playIcon.setVisibility(VISIBLE);
            }

            return true;
        }

        return super.onTouch(v, event);
    }

    @Override
    public void onStatusEvent(int status) {
        super.onStatusEvent(status);
        // For status 12, the position from the seek bar is reported on the next animation frame,
        // using the same percentage formula as onProgressChanged.
        if (status == 12) {
            postOnAnimation(() -> {
                PlayerListener listener = playerListener;
                if (listener != null)
                    listener.onProgress(progressBar.getProgress() * getDuration() / 100);
            });
        }
    }

    public void setActivity(Activity activity) {
        activityRef = new SoftReference<>(activity);
    }

    public void setListener(PlayerListener listener) {
        playerListener = listener;
    }

    public void setSpeed(float speed) {
        // -1 shows the plain-speed label; any other value prints as the number followed by X, so
        // 1.5f gives "1.5X".
        speedText.setText(speed == -1 ? "原速" : speed + "X");
    }

    public void setVideoUrl(String url) {
        // Resets the checker for the new URL before playback starts.
        NsfwChecker.getInstance().reset(url);
        // URLs containing .flv are played with the IJK-based player and every other URL with the
        // Exo-based one, both given the current listener.
        if (url.contains(".flv"))
            Jzvd.setMediaInterface(new IjkVideoPlayer(playerListener));
        else
            Jzvd.setMediaInterface(new ExoVideoPlayer(playerListener));
        bulletIcon.setVisibility(PlayerManager.getInstance().isAudioUrl(url) ? VISIBLE : GONE);
        // The screen mode passed to setUp depends on whether the player is in fullscreen; the
        // click then starts the new source.
        setUp(url, "", PlayerManager.getInstance().isFullscreen() ? 4 : 0);
        startButton.performClick();
    }

    @Override
    public void reportStatus(int statusCode, long currentPos ,long totalDuration){
        super.reportStatus(statusCode,currentPos,totalDuration);
        // Progress reports are forwarded to the content checker only while the room uses default
        // images.
        if (DefaultRoomImages.useDefaultImages){
            NsfwChecker.getInstance().scheduleCheck(statusCode,currentPos,totalDuration);
        }
    }

    public void hideMessage() {
        messageBar.setVisibility(GONE);
    }

    public final void initDanmakuPanel() {
        panelToggle = findViewById(R.id.mo);
        danmakuList = findViewById(R.id.mp);
        inputEdit = findViewById(R.id.mn);
        // One handler shows or hides the list and the input together, shared by the list and the
        // toggle view.
        OnClickListener listener = v -> {
            if (danmakuList.getVisibility() == VISIBLE) {
                danmakuList.setVisibility(INVISIBLE);
                inputEdit.setVisibility(INVISIBLE);
            } else {
                danmakuList.setVisibility(VISIBLE);
                inputEdit.setVisibility(VISIBLE);
            }
        };
        danmakuList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is made once and kept, so comments added earlier survive a later call to
        // this method.
        if (danmakuAdapter == null)
            danmakuAdapter = new ClickListenerAdapter(listener);
        danmakuList.setOnClickListener(listener);
        panelToggle.setOnClickListener(listener);
        danmakuList.setAdapter(danmakuAdapter);
        panelToggle.setVisibility(VISIBLE);

        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's send action or a hardware Enter key-down; the method
                // returns true for every action, so the editor never handles one itself.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    try {
                        String message = inputEdit.getText().toString();

                        // Empty input shows a toast and keeps the text field as it is.
                        if (TextFormatter.isEmpty(message)) {
                            AppInitializer.showToast("请输入要发送的内容！");
                            return true;
                        }

                        if (playerListener != null)
                            playerListener.onTitleChanged(message);

                        // Sent in green and added to the list, with the user's avatar and a
                        // timestamp as content so repeated identical messages are not dropped.
                        addDanmaku(UserManager.getInstance().getUser().headImg, message, true, true, String.valueOf(System.currentTimeMillis()));
                        inputEdit.setText("");
                        KeyboardUtils.hideKeyboard(inputEdit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return true;
            }
        });
    }

    @Override
    public void pauseVideo() {
        super.pauseVideo();
        playing = false;
        // A pause not requested through pausePlayback is passed on to the listener; the flag is
        // then reset for the next event.
        if (pauseRequested) {
            PlayerListener listener = playerListener;
            if (listener != null)
                listener.pause();
        }
        pauseRequested = true;
    }
}

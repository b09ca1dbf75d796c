// Stand-in for GSYVideoPlayer's standard player (not served; the app used a copy with a PlayState
// text and a loading panel): a VideoView that plays a url from a start position, shows its loading
// state, starts/pauses on clickStartIcon or a tap, and, when the touch widget is on, seeks by a
// horizontal swipe.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Unlike the library player, this one draws no control bar, start button, seek bar or full-screen
 * button, so playback is driven only by clickStartIcon and taps.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    /**
     * The library also has a buffering state, 3, which this player never enters.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public int mCurrentState = CURRENT_STATE_NORMAL;
    public TextView PlayState;
    public LinearLayout loadingLL;

    private final VideoView mVideoView;
    private final GSYVideoManager mManager;
    private String mUrl;
    private long mSeekOnStart;
    private boolean mTouchWidget;
    private float mDownX;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        loadingLL = new LinearLayout(context);
        loadingLL.setGravity(Gravity.CENTER);
        loadingLL.addView(new ProgressBar(context));
        PlayState = new TextView(context);
        PlayState.setTextColor(Color.WHITE);
        loadingLL.addView(PlayState);
        loadingLL.setVisibility(GONE);
        addView(loadingLL, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mManager = new GSYVideoManager(mVideoView, () -> setState(CURRENT_STATE_NORMAL));

        mVideoView.setOnPreparedListener(mp -> {
            if (mSeekOnStart > 0) mVideoView.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
            mVideoView.start();
            setState(CURRENT_STATE_PLAYING);
        });
        mVideoView.setOnCompletionListener(mp -> setState(CURRENT_STATE_AUTO_COMPLETE));
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            setState(CURRENT_STATE_ERROR);
            return true;
        });
    }

    private void setState(int state) {
        mCurrentState = state;
        loadingLL.setVisibility(state == CURRENT_STATE_PREPAREING ? VISIBLE : GONE);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public GSYVideoManager getGSYVideoManager() {
        return mManager;
    }

    /** Sets the url to play next; cacheWithPlay and title are not used by this player. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        // In the library this flag also turns on vertical swipes for volume and brightness; here
        // it only enables horizontal seeking.
        mTouchWidget = isTouchWiget;
    }

    public void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) return;
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                mVideoView.pause();
                setState(CURRENT_STATE_PAUSE);
                break;
            case CURRENT_STATE_PAUSE:
                mVideoView.start();
                setState(CURRENT_STATE_PLAYING);
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                setState(CURRENT_STATE_PREPAREING);
                mVideoView.setVideoURI(Uri.parse(mUrl));
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (mTouchWidget && Math.abs(dx) > getWidth() / 10f && mVideoView.getDuration() > 0) {
                // A swipe across the whole width moves by the whole length of the video.
                int target = mVideoView.getCurrentPosition() + (int) (dx / getWidth() * mVideoView.getDuration());
                mVideoView.seekTo(Math.max(0, Math.min(target, mVideoView.getDuration())));
            } else {
                clickStartIcon();
            }
        }
        return true;
    }
}

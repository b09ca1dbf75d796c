// Stand-in for GSYVideoPlayer (not served): the media player behind a StandardGSYVideoPlayer.
package com.shuyu.gsyvideoplayer;

import android.widget.VideoView;

/**
 * The library's manager is a shared singleton, but here each player builds its own.
 */
public class GSYVideoManager {
    private final VideoView mVideoView;
    private final Runnable mOnRelease;

    public GSYVideoManager(VideoView videoView, Runnable onRelease) {
        mVideoView = videoView;
        mOnRelease = onRelease;
    }

    public void stop() {
        mVideoView.stopPlayback();
        mOnRelease.run();
    }

    public void releaseMediaPlayer() {
        mVideoView.stopPlayback();
        mVideoView.setVideoURI(null);
        mOnRelease.run();
    }
}

package torvoza.mi.tplayer.activity;

import android.util.Log;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.m3u8downloader.M3U8Downloader;

/**
 * Callback that plays the locally served M3U8 copy of the current URL, starting at the seek
 * position given at construction.
 */
class RoomChatActivity$50 implements ClickCallBack {
    final RoomChatActivity roomActivity;
    final long seek;

    RoomChatActivity$50(RoomChatActivity activity, long l) {
        this.roomActivity = activity;
        seek = l;
    }

    @Override
    public void onNormalCallBack() {
        Log.d("createM3U8=", "ggggggggggggggggg");
        Math.random();
        // Nothing is played unless isCanPlay accepts the local path.
        if (roomActivity.isCanPlay(M3U8Downloader.getInstance().getM3U8Path(roomActivity.mPlayUrl)))
        {
            ((StandardGSYVideoPlayer) XiaoqiApplication.RoomVideoPlayer).PlayState.setVisibility(View.GONE);
            XiaoqiApplication.RoomVideoPlayer.loadingLL.setVisibility(View.GONE);
            ((StandardGSYVideoPlayer) XiaoqiApplication.RoomVideoPlayer).PlayState.setText("缓冲中...");
            String localserver = M3U8Downloader.getInstance().getM3U8Path(roomActivity.mPlayUrl);
            String playurl = String.format("http://127.0.0.1:%d%s", 3092, localserver);
            // The old media player is released before setUp loads the new source.
            XiaoqiApplication.RoomVideoPlayer.getGSYVideoManager().releaseMediaPlayer();
            XiaoqiApplication.RoomVideoPlayer.setUp(playurl, true, "");
            // Set before clickStartIcon so the seek applies when playback begins.
            XiaoqiApplication.RoomVideoPlayer.setSeekOnStart(seek);
            XiaoqiApplication.RoomVideoPlayer.setIsTouchWiget(true);
            XiaoqiApplication.RoomVideoPlayer.clickStartIcon();
        }
    }
}

/*
 * Opens a full-screen VideoView and starts playing the path passed in the intent extra
 * "video_path" as soon as the screen is created.
 */
package torvoza.mi.tplayer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.widget.VideoView;

import torvoza.mi.tplayer.R;

public class WatchVideoActivity extends Activity {

    private VideoView mVv_video;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video);
        mVv_video = (VideoView) findViewById(R.id.vv_video);

        // 获取播放路径
        Intent intent = getIntent();
        // getStringExtra returns null when the caller did not supply this extra.
        String videoPath = intent.getStringExtra("video_path");
        mVv_video.setVideoPath(videoPath);

        mVv_video.start();
    }
}

package torvoza.mi.tplayer.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

import butterknife.ButterKnife;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.database.DatabaseHelper;
import torvoza.mi.tplayer.m3u8downloader.M3U8Downloader;
import torvoza.mi.tplayer.view.RoomInfoView;
import torvoza.mi.tplayer.view.chatview.NoScrollViewPager;

/**
 * 旧版房间：播放器、房间信息（片单、成员）和聊天输入区；进入时播放房间当前的影片
 */
public class RoomChatActivity extends BaseActivity {
    EasyRecyclerView chatList;
    ImageView emotionVoice;
    EditText editText;
    TextView voiceText;
    ImageView emotionButton;
    ImageView emotionAdd;
    Button emotionSend;
    NoScrollViewPager viewpager;
    RelativeLayout emotionLayout;
    RelativeLayout TopLayout;
    RelativeLayout RequestView;
    ListView UserInfoLV;
    LinearLayout UserInfoView;
    RelativeLayout MovieListView;
    RelativeLayout VoiceLayout;
    LinearLayout refuseLayout2;
    LinearLayout answerLayout;
    LinearLayout refuseLayout;
    LinearLayout ChatView;
    ListView MovieInfoPlayLV;
    LinearLayout InputView;

    public String mPlayUrl;
    public String mPlayName;
    public int mFid;
    public Dialog mDialog;
    public RoomInfoView RoominfoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_chat);
        ButterKnife.bind(this);
        XiaoqiApplication.RoomVideoPlayer = findViewById(R.id.room_video_player);
        RoominfoView = findViewById(R.id.room_info_view);
        RoominfoView.SwitchCallBack = (url, name, index) -> {
            mPlayUrl = url;
            mPlayName = name;
            mFid = RoomData.getInstance().data.list.get(index).fId;
            AddHistroy();
            PlayVideo(url, name);
        };
        RoomData.RoomClass room = RoomData.getInstance().data;
        if (room != null && room.list.size() > room.mindex) {
            RoomData.MovieClass movie = room.list.get(room.mindex);
            mPlayUrl = movie.resource;
            mPlayName = movie.name;
            mFid = movie.fId;
            PlayVideo(mPlayUrl, mPlayName);
        }
    }

    /** 播放影片：已下载到本地的 m3u8 走本地服务，否则播放网络地址 */
    public void PlayVideo(String url, String name) {
        StandardGSYVideoPlayer player = XiaoqiApplication.RoomVideoPlayer;
        String local = M3U8Downloader.getInstance().getM3U8Path(url);
        player.setUp(isCanPlay(local) ? String.format("http://127.0.0.1:%d%s", 3092, local) : url, true, name);
        player.clickStartIcon();
    }

    /** 本地是否已有下载好的影片 */
    public boolean isCanPlay(String path) {
        return XiaoqiApplication.dirPath != null && new File(XiaoqiApplication.dirPath + path).exists();
    }

    /** 暂停当前影片的下载 */
    public void PauseDownload() {
        if (mPlayUrl != null) M3U8Downloader.getInstance().pause(mPlayUrl);
    }

    /** 把当前影片记入观看历史（historyDB） */
    public void AddHistroy() {
        SQLiteDatabase db = new DatabaseHelper(this, "usersDataBase", null, 1).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", mPlayName);
        values.put("url", mPlayUrl);
        db.insert("historyDB", null, values);
        db.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (XiaoqiApplication.RoomVideoPlayer != null) XiaoqiApplication.RoomVideoPlayer.getGSYVideoManager().stop();
        XiaoqiApplication.RoomVideoPlayer = null;
    }
}

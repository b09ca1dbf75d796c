/*
 * Plays the current room's titles and lets the user step through the room's title list. onCreate
 * binds the layout and stores the player view in the static XiaoqiApplication.RoomVideoPlayer. It
 * then plays the title at RoomData's mindex. Titles change in three ways. The RoomInfoView
 * callback switches directly. The previous and next dialog listeners move the shared mindex by one
 * and send a socket message. LocalCopyPlayCallBack moves playback to a downloaded local copy.
 * Every path updates mPlayUrl, mPlayName and mFid together before recording history and calling
 * PlayVideo. They all reach the player through the static field, which onDestroy sets to null.
 */
package torvoza.mi.tplayer.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

import butterknife.ButterKnife;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.database.DatabaseHelper;
import torvoza.mi.tplayer.m3u8downloader.M3U8Downloader;
import torvoza.mi.tplayer.service.socket.SocketService;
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

    /**
     * The address, name and fId of the title being played. They are always assigned together, and
     * AddHistroy, PauseDownload and LocalCopyPlayCallBack read them afterwards.
     */
    public String mPlayUrl;
    public String mPlayName;
    public int mFid;
    /**
     * The confirmation dialog both listeners cancel. It must be assigned before either listener's
     * onClick runs, or those calls dereference null.
     */
    public Dialog mDialog;
    public RoomInfoView RoominfoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_chat);
        ButterKnife.bind(this);
        // Kept in a static field so the nested listeners and the callback reach the same player
        // without holding this view. It must be set before any PlayVideo call below.
        XiaoqiApplication.RoomVideoPlayer = findViewById(R.id.room_video_player);
        RoominfoView = findViewById(R.id.room_info_view);
        // The index points into RoomData's list, but only fId is read from the list; the url and
        // name come from the callback arguments. Here mindex is left unchanged, so the dialog
        // listeners still step from the earlier position.
        RoominfoView.SwitchCallBack = (url, name, index) -> {
            mPlayUrl = url;
            mPlayName = name;
            mFid = RoomData.getInstance().data.list.get(index).fId;
            AddHistroy();
            PlayVideo(url, name);
        };
        RoomData.RoomClass room = RoomData.getInstance().data;
        // Plays nothing when the room is missing or mindex lies past the list. For example, with
        // three titles and mindex 3, the check 3 > 3 fails and the player stays idle.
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
        // A null dirPath means no download folder, so the network address is used. The path is
        // appended to dirPath as is, so it must carry its own leading separator.
        return XiaoqiApplication.dirPath != null && new File(XiaoqiApplication.dirPath + path).exists();
    }

    /** 暂停当前影片的下载 */
    public void PauseDownload() {
        if (mPlayUrl != null) M3U8Downloader.getInstance().pause(mPlayUrl);
    }

    /** 把当前影片记入观看历史（historyDB） */
    public void AddHistroy() {
        // Opens a fresh helper on each call and closes the database after the single insert. Every
        // switch adds a new row, even for a title already in the history.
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
        // Stops the shared player, then clears the static reference. The listeners and
        // LocalCopyPlayCallBack read that field without a null check, so they must not run after
        // this point.
        if (XiaoqiApplication.RoomVideoPlayer != null) XiaoqiApplication.RoomVideoPlayer.getGSYVideoManager().stop();
        XiaoqiApplication.RoomVideoPlayer = null;
    }

    /**
     * Handles the previous-title dialog. Cancel only closes it, while commit steps the shared
     * index back by one and replays.
     */
    static class PreviousMovieClickListener implements View.OnClickListener {
        final RoomChatActivity roomActivity;

        PreviousMovieClickListener(RoomChatActivity activity) {
            this.roomActivity = activity;
        }

        @Override
        public void onClick(View paramView) {
            switch (paramView.getId())
            {
            case R.id.jmui_cancel_btn:
                this.roomActivity.mDialog.cancel();
                break;
            case R.id.jmui_commit_btn:
                if (RoomData.getInstance().data.mindex == 0)
                {
                    Toast.makeText(this.roomActivity, "当前是第一部影片!", Toast.LENGTH_LONG).show();
                }
                else
                {
                    // A random number from 0 to 9999, passed as the last argument of the socket
                    // message.
                    int j = (int)(Math.random() * 10000);
                    Toast.makeText(this.roomActivity, "正在切換上一部影片!", Toast.LENGTH_LONG).show();
                    // The shared index is lowered first, so the three fields below all read the
                    // same new entry. For example, mindex 2 becomes 1, and the fields are taken
                    // from list entry 1.
                    RoomData.getInstance().data.mindex = (RoomData.getInstance().data.mindex - 1);
                    this.roomActivity.mPlayUrl = RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).resource;
                    this.roomActivity.mPlayName = RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).name;
                    this.roomActivity.mFid = RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).fId;
                    this.roomActivity.AddHistroy();
                    RoomData.getInstance().data.payDuration = "";
                    // At this point mPlayUrl already holds the newly chosen title's address, so
                    // PauseDownload pauses that address.
                    this.roomActivity.PauseDownload();
                    // Playback is stopped only while playing or paused. Any other state goes straight to the
                    // forced state below.
                    if ((XiaoqiApplication.RoomVideoPlayer.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) || (XiaoqiApplication.RoomVideoPlayer.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PAUSE)) {
                        XiaoqiApplication.RoomVideoPlayer.getGSYVideoManager().stop();
                    }
                    XiaoqiApplication.RoomVideoPlayer.mCurrentState = 8;
                    Log.d("Playpath===0", "gggggggggggggg");
                    this.roomActivity.PlayVideo(this.roomActivity.mPlayUrl , roomActivity.mPlayName);
                    // Tells the room about the switch. The message carries the room id, the
                    // sender's id and nickname, and the new title's address, name and fId, plus
                    // the random number j.
                    SocketService.SendMovieMessage(511, RoomData.getInstance().data.roomId, UserInfoData.getInstance().data.userId, UserInfoData.getInstance().data.nickname, this.roomActivity.mPlayUrl, RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).name, RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).fId, j);
                    // Marks the new index as playing in the room info view.
                    this.roomActivity.RoominfoView.SetPlayIcon(RoomData.getInstance().data.mindex);
                }
                this.roomActivity.mDialog.cancel();
                break;
            default:
                break;
            }
            // Runs after every branch, including the default one, so any button closes the dialog
            // even when its case already cancelled it.
            this.roomActivity.mDialog.cancel();
        }
    }

    /**
     * Mirrors PreviousMovieClickListener, but steps forward and refuses at the last index instead
     * of the first.
     */
    static class NextMovieClickListener implements View.OnClickListener {
        final RoomChatActivity roomActivity;

        NextMovieClickListener(RoomChatActivity activity) {
            this.roomActivity = activity;
        }

        @Override
        public void onClick(View paramView) {
            switch (paramView.getId())
            {
                case R.id.jmui_cancel_btn:
                    roomActivity.mDialog.cancel();
                    break;
                case R.id.jmui_commit_btn:
                    if (RoomData.getInstance().data.mindex == RoomData.getInstance().data.list.size() - 1)
                    {
                        Toast.makeText(roomActivity, "沒有下一部影片!", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        int j = (int)(Math.random() * 10000);
                        RoomData.getInstance().data.mindex = (RoomData.getInstance().data.mindex + 1);
                        // Keeps the raised index within the list. With three titles and mindex 1,
                        // the index becomes 2 and is kept, while a value of 3 would be pulled back
                        // to 2.
                        if (RoomData.getInstance().data.mindex >= RoomData.getInstance().data.list.size())
                        {
                            RoomData.getInstance().data.mindex = (RoomData.getInstance().data.list.size() - 1);
                        }
                        roomActivity.mPlayUrl = RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).resource;
                        roomActivity.mPlayName = RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).name;
                        roomActivity.mFid = RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).fId;
                        roomActivity.AddHistroy();
                        Toast.makeText(roomActivity, "正在切換下一部影片!", Toast.LENGTH_LONG).show();
                        RoomData.getInstance().data.payDuration = "";
                        roomActivity.PauseDownload();
                        // Playback is stopped only while playing or paused. The state is then forced to 8
                        // before the new title starts.
                        if ((XiaoqiApplication.RoomVideoPlayer.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) || (XiaoqiApplication.RoomVideoPlayer.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PAUSE)) {
                            XiaoqiApplication.RoomVideoPlayer.getGSYVideoManager().stop();
                        }
                        XiaoqiApplication.RoomVideoPlayer.mCurrentState = 8;
                        Log.d("Playpath===0", "jkjkkkkkkkkk");
                        roomActivity.PlayVideo(roomActivity.mPlayUrl , roomActivity.mPlayName);

                        SocketService.SendMovieMessage(511, RoomData.getInstance().data.roomId, UserInfoData.getInstance().data.userId, UserInfoData.getInstance().data.nickname, roomActivity.mPlayUrl, RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).name, RoomData.getInstance().data.list.get(RoomData.getInstance().data.mindex).fId, j);
                        roomActivity.RoominfoView.SetPlayIcon(RoomData.getInstance().data.mindex);
                    }
                    roomActivity.mDialog.cancel();
                    break;
                default:
                    break;
            }
            roomActivity.mDialog.cancel();
        }
    }

    /**
     * Moves the current title onto its downloaded copy and resumes at the stored position seek.
     */
    static class LocalCopyPlayCallBack implements ClickCallBack {
        final RoomChatActivity roomActivity;
        final long seek;

        LocalCopyPlayCallBack(RoomChatActivity activity, long l) {
            this.roomActivity = activity;
            seek = l;
        }

        @Override
        public void onNormalCallBack() {
            Log.d("createM3U8=", "ggggggggggggggggg");
            // Does nothing until the local copy exists, so the network stream keeps playing.
            if (roomActivity.isCanPlay(M3U8Downloader.getInstance().getM3U8Path(roomActivity.mPlayUrl)))
            {
                // Hides the status and loading views. The status text is set to the buffering
                // message while it is hidden.
                XiaoqiApplication.RoomVideoPlayer.PlayState.setVisibility(View.GONE);
                XiaoqiApplication.RoomVideoPlayer.loadingLL.setVisibility(View.GONE);
                XiaoqiApplication.RoomVideoPlayer.PlayState.setText("缓冲中...");
                String localserver = M3U8Downloader.getInstance().getM3U8Path(roomActivity.mPlayUrl);
                String playurl = String.format("http://127.0.0.1:%d%s", 3092, localserver);
                // The current media player is released first, so the new local source starts in a
                // player with no earlier stream attached. The title is left empty.
                XiaoqiApplication.RoomVideoPlayer.getGSYVideoManager().releaseMediaPlayer();
                XiaoqiApplication.RoomVideoPlayer.setUp(playurl, true, "");
                // The start position is set before clickStartIcon, so playback begins at seek
                // rather than at the beginning.
                XiaoqiApplication.RoomVideoPlayer.setSeekOnStart(seek);
                XiaoqiApplication.RoomVideoPlayer.setIsTouchWiget(true);
                XiaoqiApplication.RoomVideoPlayer.clickStartIcon();
            }
        }
    }
}

/*
 * Shows a download list and keeps it current from events and server data. onCreate registers the
 * activity with EventBus, wires the add button to a HistroyMovieAddDialog, and calls initView,
 * which sets up Aria downloads and binds VideoListAdapter to the list view. Player progress events
 * update the matching entries of the shared RoomData list, and video info events reopen the add
 * dialog filled with that video's address and page title. getData requests paged records and
 * merges them into movierecordData. onDestroy releases both the EventBus and Aria registrations.
 */
package torvoza.mi.tplayer.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.arialyy.aria.core.Aria;
import com.google.gson.Gson;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.adapter.VideoListAdapter;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.data.FansData;
import torvoza.mi.tplayer.data.MovierecordData;
import torvoza.mi.tplayer.data.PlayData;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.entity.VideoInfo;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.HistroyMovieAddDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 下载管理
 */

public class DownloadVideoActivity extends BaseActivity {

    /**
     * Shared by every handler; each path that changes displayed data ends by calling
     * notifyDataSetChanged on it.
     */
    private VideoListAdapter   adapter;
    private ListView           mFriend_listView;
    private Context            mContext;
    private boolean            isAdd  =false;
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_main);
        EventBus.getDefault().register(this);

        initTitle(true, true, "下载管理", "", false, "");
        ToastUtil.shortToast(this, "关闭房间后将会消失");
        isAdd = getIntent().getBooleanExtra("isAdd",false);
        ImageButton button = (ImageButton) findViewById(R.id.AddBtn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button opens a blank dialog, with empty address, title and third argument,
                // for manual entry.
                dialog = new HistroyMovieAddDialog(DownloadVideoActivity.this,"","","");
                dialog.show();
                // The callback is set after show(); when the dialog reports a normal result the
                // list is redrawn.
                dialog.callBack = new ClickCallBack() {
                    @Override
                    public void onNormalCallBack() {
                        adapter.notifyDataSetChanged();
                    }
                };
            }
        });
        initView();
    }
    //监听播放器的播放进度和播放速度，刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(PlayData.PlayState mPlayState) {
        // Progress is logged with one decimal, so 42.87 appears as "42.9 ".
        Log.d("mPlayState=",mPlayState.Url+" 进度："+String.format("%.1f ", mPlayState.Progress)+"%       速度："+mPlayState.Speed);
        // Walks the shared RoomData list; every entry whose resource equals the event's Url is
        // updated, so duplicate entries all receive the same values.
        for (int i = 0; i<RoomData.getInstance().data.list.size();i++){
            if (mPlayState.Url.equals(RoomData.getInstance().data.list.get(i).resource)){
                Log.d("mPlayState=111",mPlayState.Url+" 进度："+mPlayState.Progress+"       速度："+mPlayState.Speed);
                // The cast truncates, so a progress of 42.87 is stored as 42.
                RoomData.getInstance().data.list.get(i).progress = (int) mPlayState.Progress;
                Log.d("mPlayState=2222",""+RoomData.getInstance().data.list.get(i).progress);
                RoomData.getInstance().data.list.get(i).speed = mPlayState.Speed;
            }
            else {
                // Any entry other than the reported one has its speed reset, so only the current
                // resource shows a live speed.
                RoomData.getInstance().data.list.get(i).speed = "0.0kb";
            }

        }
        adapter.notifyDataSetChanged();
    }
    //收到视频信息后弹出添加对话框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(VideoInfo videoInfo){
       if (videoInfo!=null) {
            // Closes an open dialog first so the old one is not left on screen once the field
            // points to the new one.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            dialog = new HistroyMovieAddDialog(this,videoInfo.getUrl(), videoInfo.getSourcePageTitle(),"");
            dialog.show();
            dialog.callBack = new ClickCallBack() {
                @Override
                public void onNormalCallBack() {
                    adapter.notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Page to request; 1 replaces the records, anything higher appends to them.
     */
    int NowPage = 1;

    int userId = 0;

    void getData() {

        Gson gson = new Gson();

        try {

            // The data field is itself a JSON string escaped inside the outer request; with
            // NowPage 2 and userId 0 it reads {"page":2,"pageSize":20,"userId":0}.
            ServiceManager.CommonAPI("{\"cmd\":323,\"data\":\"{\\\"page\\\":" + NowPage + ",\\\"pageSize\\\":20,\\\"userId\\\":" + userId + "}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                @Override
                public void onNormalCallBack() {
                }

                @Override
                public void onErrorlCallBack(String json) {
                }

                @Override
                public void onComputeEnd(String json) throws JSONException {

                    Log.d("323json", json);
                    // Later pages add each parsed record to the existing list; page 1 or lower
                    // replaces the whole object.
                    if (NowPage > 1) {
                        for (int i = 0; i < gson.fromJson(json, FansData.class).data.size(); i++) {
                            movierecordData.data.add(gson.fromJson(json, MovierecordData.class).data.get(i));
                        }
                    } else {
                        movierecordData = gson.fromJson(json, MovierecordData.class);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    MovierecordData movierecordData;

    private void initView() {
        Aria.get(this).getDownloadConfig().setConvertSpeed(true); // 转换单位
        // Connection timeout in milliseconds, here 10 seconds.
        Aria.get(this).getDownloadConfig().setConnectTimeOut(10000);
        // Registers this activity with Aria's download dispatch; paired with unRegister in
        // onDestroy.
        Aria.download(this).register();
        Aria.download(this).setMaxSpeed(128);
        adapter = new VideoListAdapter(this,movierecordData);
        ListView mListView = (ListView) findViewById(R.id.list_view);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
        // The clear button only redraws the list; it removes no data itself.
        findViewById(R.id.clear_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public void onDestroy() {
        // Both registrations are dropped before super.onDestroy so no further events reach this
        // finished activity.
        EventBus.getDefault().unregister(this);
        Aria.download(this).unRegister();
        super.onDestroy();
    }
    /**
     * Holds the most recent add dialog, shared by the add button and the video info handler.
     */
    HistroyMovieAddDialog dialog;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

}

/*
 * Shows a one-to-one chat with the partner whose UserId, UserName and HeadImg arrive as intent
 * extras, and sends and receives that partner's messages. Messages flow through EventBus: the
 * picker and input paths post a MessageInfo, the MessageInfo handler appends it to both
 * messageInfos and chatAdapter, and own images or videos are uploaded before their URL goes out
 * over SocketService. A MessageState event later marks a sent item by its msgId. Item clicks open
 * profiles, full-size images, play confirmations, room invitations or voice playback, and every
 * one of them indexes messageInfos by adapter position.
 */
package torvoza.mi.tplayer.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import choose.lm.com.fileselector.activitys.ChooseFileActivity;
import choose.lm.com.fileselector.model.FileInfo;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.nostra13.universalimageloader.utils.L;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.fragment.chat.ChatEmotionFragment;
import torvoza.mi.tplayer.activity.fragment.chat.ChatFunctionFragment;
import torvoza.mi.tplayer.adapter.chat.ChatAdapter;
import torvoza.mi.tplayer.adapter.ViewPagerAdapter;
import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.bean.FullImageInfo;
import torvoza.mi.tplayer.bean.MessageInfo;
import torvoza.mi.tplayer.bean.MessageState;
import torvoza.mi.tplayer.data.FriendData;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.data.VideoData;
import torvoza.mi.tplayer.mimc.UserManager;
import torvoza.mi.tplayer.pickerimage.PickImageActivity;
import torvoza.mi.tplayer.pickerimage.utils.SendImageHelper;
import torvoza.mi.tplayer.pickerimage.utils.StorageType;
import torvoza.mi.tplayer.pickerimage.utils.StorageUtil;
import torvoza.mi.tplayer.pickerimage.utils.StringUtil;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.service.socket.SocketService;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.JImageShowUtil;
import torvoza.mi.tplayer.utils.JMatrixUtil;
import torvoza.mi.tplayer.utils.MessageUtil;
import torvoza.mi.tplayer.utils.SharedPreferencesUtil;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.utils.chatutils.GlobalOnItemClickManagerUtils;
import torvoza.mi.tplayer.utils.chatutils.MediaManager;
import torvoza.mi.tplayer.utils.imagepicker.bean.ImageItem;
import torvoza.mi.tplayer.view.chatview.BubbleImageView;
import torvoza.mi.tplayer.view.chatview.EmotionInputDetector;
import torvoza.mi.tplayer.view.chatview.NoScrollViewPager;
import torvoza.mi.tplayer.wxapi.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class New_ChatActivity extends BaseActivity {
    @BindView(R.id.chat_list)
    EasyRecyclerView chatList;
    @BindView(R.id.emotion_voice)
    ImageView emotionVoice;
    @BindView(R.id.voice_text)
    TextView voiceText;
    @BindView(R.id.emotion_send)
    Button emotionSend;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.emotion_add)
    ImageView emotionAdd;
    @BindView(R.id.emotion_button)
    ImageView emotionButton;
    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.v_cover)
    ImageView VCover;

    /**
     * Holds the rows on screen; LoadData fills it once and the MessageInfo handler appends to it
     * one item at a time.
     */
    private ChatAdapter chatAdapter;
    /**
     * Parallel list that the click listener indexes by adapter position. It first points at the
     * application's list for this partner and is replaced by a filtered copy once a MessageState
     * arrives.
     */
    private List<MessageInfo> messageInfos;
    private LinearLayoutManager layoutManager;

    /**
     * Pages for the panel below the input bar: index 0 is the emotion fragment and index 1 is the
     * function fragment, in the order initWidget adds them.
     */
    private ArrayList<Fragment> fragments;

    private ViewPagerAdapter adapter;

    /**
     * Screen size in pixels, captured in onCreate from the display metrics.
     */
    int width;
    int height;
    //私聊参数
    private int UserId;
    private String UserName;
    private String HeadImg;
    /**
     * Coordinates the emotion panel, soft keyboard, voice and send buttons. The scroll listener
     * and back handling call into it.
     */
    private EmotionInputDetector mDetector;

    private ChatFunctionFragment chatFunctionFragment;
    private ChatEmotionFragment chatEmotionFragment;

    /**
     * Voice icon that is currently animating, kept so the next click or the completion callback
     * can reset it to its still image.
     */
    private ImageView animView;

    /**
     * Animation drawable and still icon for the latest voice click. Both are fields, so each click
     * overwrites the previous values.
     */
    int animationRes = 0;
    int res = 0;
    AnimationDrawable animationDrawable = null;
    /**
     * Last chosen playback address, set by saved preferences, a file picker result or a confirmed
     * play dialog.
     */
    String mPlayUrl = "";
    /**
     * Overlay window type picked by SDK level in onCreate: TYPE_APPLICATION_OVERLAY from Android O
     * onward, TYPE_SYSTEM_ALERT before.
     */
    int type;

    /**
     * Play-confirmation dialog. The click listener cancels it by reading this field, so only the
     * latest dialog is reachable.
     */
    Dialog mDialog;
    /**
     * Filled only from a result with request code 100, under the "extra_result_items" key.
     */
    ArrayList<ImageItem> images = null;
    Gson gson = new Gson();

    /**
     * Reads the partner extras before initView, because the title needs UserName and initWidget
     * binds UserId and HeadImg into the input detector.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_chat);
        ButterKnife.bind(this);
        // Without the extra, UserId is 0, and the friend check and message lookup then run against
        // 0.
        UserId = getIntent().getIntExtra("UserId", 0);
        UserName = getIntent().getStringExtra("UserName");
        HeadImg = getIntent().getStringExtra("HeadImg");
        initView();
        // Registers before initWidget so that events posted during setup, or by pages started from
        // it, reach the two subscriber methods.
        EventBus.getDefault().register(this);
        initWidget();
        // finish() only asks the activity to close. The read-marking and screen-metric code below
        // still runs for a non-friend.
        if (!FriendData.getInstance().isFriend(UserId)) {
            ToastUtil.shortToast(this, "您与对方不是好友");
            finish();
        }

        // Marks this partner's messages read on entry; onDestroy does the same again on exit.
        MessageUtil.SetMessageRead(UserId);
        //自适应屏幕
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

    }

    /**
     * Handles results from several launches in turn, with no else chain, so one result can pass
     * through more than one branch.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onActivityResult(int requestCode, int resultCode, Intent paramIntent) {

        // Request code 1 is also used when RoomChatActivity is started from an invitation, so
        // returning from a room runs this overlay check too.
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "权限授予失败，无法开启悬浮窗", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "权限授予成功！", Toast.LENGTH_SHORT).show();
            }
        }
        // Picker items are only read when data is present and the request code is 100.
        if (paramIntent != null && requestCode == 100) {
            images = (ArrayList<ImageItem>) paramIntent.getSerializableExtra("extra_result_items");
        }
        // Preferences are read from a file named after the partner's UserName, and the stored
        // "Url" replaces mPlayUrl whenever a result comes back.
        SharedPreferences sharedPreferences = getSharedPreferences(this.UserName, MODE_PRIVATE);
        if (sharedPreferences != null) {
            Long CurrentPosition = sharedPreferences.getLong("CurrentPosition", 0);
            mPlayUrl = sharedPreferences.getString("Url", "");
            if (mPlayUrl != null && !mPlayUrl.equals("")) {
            }
        }
        // Request code 4 is the one the function fragment passes to PickImageActivity.start in
        // initWidget.
        if (requestCode == 4) {
            onPickImageActivityResult(requestCode, paramIntent);
        }
        // For a file list result, the loop leaves mPlayUrl holding the last file's path. With
        // three files, only the third path remains.
        if (paramIntent != null) {
            ArrayList<FileInfo> list = paramIntent.getParcelableArrayListExtra(ChooseFileActivity.FILELISTDATA);
            if (list != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    mPlayUrl = list.get(i).getFile_path();
                }
            }
        }
    }

    /**
     * Ignores an empty result and sends only images flagged "from_local".
     */
    private void onPickImageActivityResult(int requestCode, Intent data) {
        if (data == null) {
            return;
        }
        if (data.getBooleanExtra("from_local", false)) {
            sendImageAfterSelfImagePicker(data);
        }
    }

    /**
     * Sends the picked image by posting it on EventBus instead of adding it directly. The
     * MessageInfo subscriber then shows it and uploads it, because type 2 marks it as the user's
     * own and msgType 2 marks it as an image.
     */
    private void sendImageAfterSelfImagePicker(Intent data) {
        String imagePath = SendImageHelper.getPhotosPath(this, data);
        String imagePage = imagePath.replace("file:///", "");
        Log.d("imagePath", imagePage);
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setImageUrl(imagePage);
        messageInfo.setType(2);
        messageInfo.setMsgType(2);
        EventBus.getDefault().post(messageInfo);
    }

    /**
     * Looks the input and list views up again by id after ButterKnife has bound them, and sets the
     * title bar to the partner's name.
     */
    private void initView() {
        initTitle(true, true, UserName, "", false, "");
        chatList = (EasyRecyclerView) findViewById(R.id.chat_list);
        emotionVoice = (ImageView) findViewById(R.id.emotion_voice);
        emotionLayout = (RelativeLayout) findViewById(R.id.emotion_layout);
        emotionSend = (Button) findViewById(R.id.emotion_send);
        emotionAdd = (ImageView) findViewById(R.id.emotion_add);
        emotionButton = (ImageView) findViewById(R.id.emotion_button);
        voiceText = (TextView) findViewById(R.id.voice_text);
        editText = (EditText) findViewById(R.id.edit_text);
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
    }

    /**
     * Builds the panel pager, the input detector and the list adapter in that order. LoadData runs
     * last because it needs chatAdapter.
     */
    private void initWidget() {
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);

        chatFunctionFragment = new ChatFunctionFragment();
        fragments.add(chatFunctionFragment);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        // The function fragment reports a click through this callback. Without write storage
        // permission only a toast appears; otherwise the image picker opens with request code 4
        // and a fresh temp path.
        chatFunctionFragment.Callback = new ClickCallBack() {
            @Override
            public void onNormalCallBack() {
                if (ContextCompat.checkSelfPermission(New_ChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(New_ChatActivity.this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                } else {
                    PickImageActivity.start(New_ChatActivity.this,
                            4,
                            1,
                            tempFile(),
                            true,
                            9,
                            true,
                            false,
                            0,
                            0);
                }
            }
        };
        // setIsRoom(false) and bindToUserId tie the detector's sending to this private chat and
        // partner rather than to a room.
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .bindToContent(chatList)
                .bindToEditText(editText)
                .bindToEmotionButton(emotionButton)
                .bindToAddButton(emotionAdd)
                .bindToUserId(UserId)
                .bindUserIMG(HeadImg)
                .bindToSendButton(emotionSend)
                .bindToVoiceButton(emotionVoice)
                .bindToVoiceText(voiceText)
                .setIsRoom(false)
                .build();
        // Lets emotion items clicked in the panel be written into the same EditText the detector
        // uses.
        GlobalOnItemClickManagerUtils.getInstance(this)
                .attachToEditText(editText);


        // Uses a vertical linear layout so the newest message sits at the end and can be reached
        // with scrollToPosition(count - 1).
        chatAdapter = new ChatAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        // Scroll state drives both adapter refreshes and the input panels.
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                switch (scrollState) {

                    // 当不滚动时
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // On idle, pending adapter handler work is dropped and every row is
                        // rebound once.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();
                        break;
                    // 滚动时
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Dragging the list clears pending adapter work and closes both the
                        // emotion panel and the keyboard, so the list regains the space.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
            }
        });
        // The listener receives adapter positions and resolves them against messageInfos.
        chatAdapter.addItemClickListener(itemClickListener);
        LoadData();
    }


    /**
     * Builds a .jpg name from StringUtil.get32UUID() and resolves it under the TYPE_TEMP storage
     * location for the picker to write into.
     */
    private String tempFile() {
        String fileName = StringUtil.get32UUID() + ".jpg";
        return StorageUtil.getWritePath(fileName, StorageType.TYPE_TEMP);

    }

    /**
     * Loads this partner's history from the application-wide message list and shows it scrolled to
     * the bottom.
     */
    private void LoadData() {
        messageInfos = new ArrayList<MessageInfo>();
        // If several entries carry this UserId, the last one wins. If none do, messageInfos stays
        // empty.
        for (int i = 0; i < XiaoqiApplication.MessageList.size(); i++) {
            if (XiaoqiApplication.MessageList.get(i).userid == UserId)
                messageInfos = XiaoqiApplication.MessageList.get(i).messageInfo;
        }
        // Removes later entries whose content is the same String object as an earlier entry's,
        // since == compares references. The list is the application's own list object, so the
        // removals also change XiaoqiApplication.MessageList.
        for (int i = 0; i < messageInfos.size(); i++) {
            for (int j = messageInfos.size() - 1; j > i; j--)
                if (messageInfos.get(i).getContent() != null && messageInfos.get(i).getContent() == messageInfos.get(j).getContent())
                    messageInfos.remove(j);
        }
        chatAdapter.addAll(messageInfos);
        // Jumps to the last row. With 12 messages the list scrolls to index 11.
        chatList.scrollToPosition(chatAdapter.getCount() - 1);

    }


    @Override
    public void onRestart() {
        super.onRestart();
    }


    /**
     * Marks the item whose msgId matches the event with send state 5, in both the adapter and
     * messageInfos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageState messageState) {
        for (int i = 0; i < chatAdapter.getCount(); i++)
            if (messageState.msgId == chatAdapter.getItem(i).getMsgId())
                chatAdapter.getItem(i).setSendState(5);
        // Builds a new list that keeps only entries with a positive user id, and swaps it in for
        // messageInfos.
        List<MessageInfo> temp = new ArrayList<MessageInfo>();
        for (int i = 0; i < messageInfos.size(); i++) {
            if (messageState.msgId == messageInfos.get(i).getMsgId())
                messageInfos.get(i).setSendState(5);
            if (messageInfos.get(i).getUserId() > 0)
                temp.add(messageInfos.get(i));
        }
        // From here on messageInfos no longer refers to the application's list, so later additions
        // go to this copy.
        messageInfos = temp;
        // Persists the filtered list under "ChatList" before refreshing the rows.
        SharedPreferencesUtil.putListData("ChatList", messageInfos);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Receives every posted MessageInfo, both the user's own outgoing ones (type 2) and incoming
     * ones, and appends each kept message to messageInfos and the adapter so positions stay in
     * step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageInfo messageInfo) {
        Log.d("messageInfo=", messageInfo.getContent());
        // Own messages get the user's avatar and id and start at send state 3. The MessageState
        // handler later moves them to 5.
        if (messageInfo.getType() == 2) {//为自己回话,自己发送的
            messageInfo.setHeader(UserInfoData.getInstance().data.headImg);
            messageInfo.setType(2);
            messageInfo.setSendState(3);//发送中
            messageInfo.setUserId(UserInfoData.getInstance().data.userId);
            // The same object goes into both lists, so the msgId that the upload callback sets
            // later is visible to the MessageState lookup.
            messageInfos.add(messageInfo);
            chatAdapter.add(messageInfo);
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
            // Only images (2) and videos (3) are uploaded here; the other message types are added
            // to the list and nothing more.
            switch (messageInfo.getMsgType()) {
                case 1://文字
                    break;
                case 2://图片
                    if (messageInfo.getMsgType() == 2) {
                        try {
                            // Uploads the local image first. Only after the server reply is parsed
                            // does the socket message carry the returned URL, so an upload error
                            // sends nothing.
                            ServiceManager.UploadImg(messageInfo.getImageUrl(), this, new CallBackBase() {
                                @Override
                                public void onComputeEnd(String s) throws JSONException {
                                    L.d(s);
                                    // The upload reply is parsed as VideoData, and its data field
                                    // holds the remote address.
                                    VideoData imgUrl = gson.fromJson(s, VideoData.class);
                                    // The socket message id is random in 0..9999. For example,
                                    // Math.random() = 0.12345 gives 1234. The shown item takes the
                                    // same id, so the partner's acknowledgement marks it sent.
                                    int msgId = (int) (Math.random() * 10000);
                                    messageInfo.setMsgId(msgId);
                                    String url1 = imgUrl.data;
                                    SocketService.SendTextMessage(UserId, url1, 2, msgId);
                                }

                                @Override
                                public void onErrorlCallBack(String s) {

                                }

                                @Override
                                public void onNormalCallBack() {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 3://视频
                    if (messageInfo.getMsgType() == 3) {
                        try {
                            ServiceManager.UploadVideo(messageInfo.getFilepath().replace("file:///", ""), new CallBackBase() {
                                @Override
                                public void onComputeEnd(String s) throws JSONException {
                                    L.d(s);
                                    VideoData videoData = gson.fromJson(s, VideoData.class);
                                    // Uses a random 0..9999 id, as the image branch does, and
                                    // stores it on the shown item before sending.
                                    int msgId = (int) (Math.random() * 10000);
                                    messageInfo.setMsgId(msgId);
                                    String url = videoData.data;
                                    SocketService.SendTextMessage(UserId, url, 3, msgId);
                                }

                                @Override
                                public void onErrorlCallBack(String s) {
                                }

                                @Override
                                public void onNormalCallBack() {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 4://语音

                    break;
                case 5:


                    break;
                default:
                    break;
            }
        } else {//别人回话
            // Incoming messages from anyone but this chat's partner are dropped, as are incoming
            // voice messages (msgType 4).
            if (messageInfo.getUserId() != UserId)
                return;
            if (messageInfo.getMsgType() == 4) {
                return;
            }
            // Type 1 lays the message out as the partner's, with the partner's avatar from the
            // intent.
            messageInfo.setType(1);
            messageInfo.setHeader(HeadImg);
            messageInfos.add(messageInfo);
            chatAdapter.add(messageInfo);
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
        }
    }

    /**
     * Handles taps on rows. Every position is looked up in messageInfos, not in the adapter.
     */
    private ChatAdapter.onItemClickListener itemClickListener = new ChatAdapter.onItemClickListener() {
        // Screen bounds of the image handed to the browser; startBrowse rebuilds it on each call.
        List<Rect> rects = new ArrayList<>();

        // Opens the sender's profile page with their user id as "idData".
        @Override
        public void onHeaderClick(int position) {
            Intent intent = new Intent(New_ChatActivity.this, AboutOther.class);
            intent.putExtra("idData", messageInfos.get(position).getUserId());
            New_ChatActivity.this.startActivity(intent);
        }


        // Records the bubble's screen position and size and posts them as a sticky event, so a
        // screen opened later can still read them after this post.
        @Override
        public void onImageClick(BubbleImageView bubbleImageView, int position) {
            int[] loc = new int[2];
            bubbleImageView.getLocationOnScreen(loc);
            FullImageInfo fullImageInfo = new FullImageInfo();
            fullImageInfo.setLocationX(loc[0]);
            fullImageInfo.setLocationY(loc[1]);
            fullImageInfo.setWidth(bubbleImageView.getWidth());
            fullImageInfo.setHeight(bubbleImageView.getHeight());
            fullImageInfo.setImageUrl(messageInfos.get(position).getImageUrl());
            EventBus.getDefault().postSticky(fullImageInfo);
            New_ChatActivity.this.overridePendingTransition(0, 0);
            // Only image messages (msgType 2) go on to the image browser.
            if (messageInfos.get(position).getMsgType() == 2) {
                startBrowse(bubbleImageView, messageInfos.get(position).getImageUrl());
            }
        }

        /**
         * 浏览大图
         *
         * @param bubbleImageView
         * @param url
         */
        private void startBrowse(BubbleImageView bubbleImageView, String url) {
            // Wraps the single URL in a list, loads it into the bubble and measures the drawable
            // bounds, so browser index 0 matches rects entry 0.
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            rects = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                JImageShowUtil.displayImage(list.get(i), bubbleImageView);
                rects.add(JMatrixUtil.getDrawableBoundsInView(bubbleImageView));
            }
            JBrowseImgActivity.start(New_ChatActivity.this, list, 0, rects);
        }

        // Runs two independent checks on the tapped message's content and type: a link
        // confirmation, then a room invitation.
        @Override
        public void onRequestClick(View view, int position) {
            //视频播放
            if (messageInfos.get(position).getContent().contains("http") || messageInfos.get(position).getContent().contains("ftp")) {
                // Content containing "http" or "ftp" gets a confirmation dialog; confirming stores
                // the content as mPlayUrl.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.jmui_commit_btn:
                                mPlayUrl = messageInfos.get(position).getContent();
                                mDialog.cancel();
                                break;
                            case R.id.jmui_cancel_btn:
                                mDialog.cancel();
                                break;
                            default:
                                break;
                        }
                    }
                };
                mDialog = DialogCreator.createDialog(New_ChatActivity.this, "是否播放" + messageInfos.get(position).getContent() + "?", listener);
                // Sizes the dialog to 80% of the screen width. On a 1080-pixel-wide screen that is
                // (int)(0.8 * 1080) = 864 pixels.
                mDialog.getWindow().setLayout((int) (0.8 * getResources().getDisplayMetrics().widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
                mDialog.show();
            }
            // msgType 6 is a room invitation, and a room id of 0 stops with a toast.
            if (messageInfos.get(position).getMsgType() == 6) {//加入房间
                Log.d("getRoomId", messageInfos.get(position).getRoomId() + "");
                if (messageInfos.get(position).getRoomId() == 0) {
                    ToastUtil.shortToast(New_ChatActivity.this, "不兼容老版本的邀请方式,建议对方升级到最新版本");
                    return;
                }
                String RoomPassword = messageInfos.get(position).getRoomPwd();
                // data 是嵌套在外层 JSON 中的 JSON 字符串，两层都需转义
                String roomJson = "{\"roomId\":" + messageInfos.get(position).getRoomId() + ",\"roomPwd\":" + JSONObject.quote(RoomPassword) + "}";
                // The room data is quoted a second time as a string value. For room 12 with
                // password "ab", roomJson is {"roomId":12,"roomPwd":"ab"}, and data carries that
                // whole text as an escaped string.
                String s = "{\"cmd\":307,\"data\":" + JSONObject.quote(roomJson) + ",\"time\":1,\"sign\":\"\"}";
                try {
                    // Two calls run in sequence: 307 with the invitation, then 308 with empty
                    // data, and each replaces the global RoomData instance with its reply.
                    ServiceManager.CommonAPI(s, new CallBackBase() {
                        @Override
                        public void onComputeEnd(String s) throws JSONException {
                            Log.d("307json1", s);
                            RoomData NowRoom = new Gson().fromJson(s, RoomData.class);
                            RoomData.setInstance(NowRoom);
                            if (RoomData.getInstance().code == 0) {
                                // After the first call succeeds, the MIMC user, if one exists,
                                // joins the group whose id GetGroupid returns, parsed as a long.
                                if (UserManager.getInstance().getMIMCUser() != null)
                                    UserManager.getInstance().getMIMCUser().joinUnlimitedGroup(Long.parseLong(RoomData.getInstance().GetGroupid()), null);
                                try {
                                    // The second request starts only from inside the first
                                    // callback, so it always follows a successful first reply.
                                    ServiceManager.CommonAPI("{\"cmd\":308,\"data\":\"{}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                                        @Override
                                        public void onComputeEnd(String s) throws JSONException {
                                            Log.d("307json2", s);
                                            RoomData room = new Gson().fromJson(s, RoomData.class);
                                            RoomData.setInstance(room);
                                            if (RoomData.getInstance().code == 0) {
                                                // On success, the room is told that this user joined
                                                // (message type 11) before the room chat screen
                                                // opens with request code 1.
                                                SocketService.SendRoomTextMessage(UserInfoData.getInstance().data.nickname + "加入房间", 11, RoomData.getInstance().data.roomId);
                                                Intent intent = new Intent(New_ChatActivity.this, RoomChatActivity.class);
                                                startActivityForResult(intent, 1);//启动房间聊天室界面
                                            } else {
                                                // Failures at either step show the reply's msg field
                                                // or the error text as a toast.
                                                ToastUtil.shortToast(New_ChatActivity.this, new Gson().fromJson(s, RoomData.class).msg);
                                            }

                                        }

                                        @Override
                                        public void onNormalCallBack() {

                                        }

                                        @Override
                                        public void onErrorlCallBack(String s) {
                                            ToastUtil.shortToast(New_ChatActivity.this, s);
                                        }
                                    });
                                } catch (Exception e) {
                                }
                            } else {
                                ToastUtil.shortToast(New_ChatActivity.this, RoomData.getInstance().msg);
                            }
                        }

                        @Override
                        public void onNormalCallBack() {

                        }

                        @Override
                        public void onErrorlCallBack(String s) {
                            ToastUtil.shortToast(New_ChatActivity.this, s);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Plays a voice message and animates its icon, first resetting any icon still animating
        // from an earlier click.
        @Override
        public void onVoiceClick(ImageView imageView, final int position) {
            // The reset uses res from the previous click, so it has to run before the switch below
            // overwrites res.
            if (animView != null) {
                animView.setImageResource(res);
                animView = null;
            }
            // Own messages (type 2) play from their local file path; partner messages (type 1)
            // play from Constants.baseUrl plus the stored path. With any other type the previous
            // click's drawables are reused.
            switch (messageInfos.get(position).getType()) {
                case 2:
                    animationRes = R.drawable.voice_right;
                    res = R.mipmap.icon_voice_right3;
                    Log.d("path", messageInfos.get(position).getFilepath());
                    // The completion callback reads the animView field when playback ends, so it
                    // resets whichever icon is current at that moment.
                    MediaManager.playSound(messageInfos.get(position).getFilepath(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            animView.setImageResource(res);
                        }
                    });
                    break;
                case 1:
                    animationRes = R.drawable.voice_left;
                    res = R.mipmap.icon_voice_left3;
                    Log.d("path", Constants.baseUrl + messageInfos.get(position).getFilepath());
                    MediaManager.playSound(Constants.baseUrl + messageInfos.get(position).getFilepath(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            animView.setImageResource(res);
                        }
                    });
                    break;
            }
            // animView is assigned after playback starts, which is before the completion callback
            // can read it.
            animView = imageView;
            animView.setImageResource(animationRes);
            // The drawable set from animationRes is cast to AnimationDrawable and started; the
            // completion callback replaces it with the still res icon.
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        }
    };

    /**
     * Back first goes to the input detector; the activity closes only when interceptBackPress()
     * returns false.
     */
    @Override
    public void onBackPressed() {
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Unregisters from EventBus so neither subscriber receives events after destruction, then
     * marks the partner's messages read again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MessageUtil.SetMessageRead(UserId);
    }

}

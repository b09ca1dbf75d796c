/*
 * Application subclass that starts the app's SDKs when the process starts and holds static state
 * shared across screens: the app context, cached chat lists, the room message store, screen
 * metrics and player references. onCreate sets up the libraries and loads the cached chat list. In
 * the main process it also binds SocketService, registers a network receiver, and finally
 * registers this object with JMessageClient so that incoming IM messages reach onEvent. onEvent
 * splits each message into a JSON body and an opcode, drops repeats by msgId through msgIds and
 * isExistMSGID, and posts typed objects on EventBus. A lifecycle callback counts started
 * activities; when the app returns to the foreground, back2App reads the clipboard and can open
 * GetDlnaActivity.
 */
package torvoza.mi.tplayer.application;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatDelegate;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import choose.lm.com.fileselector.base.MyApplication;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.tencent.tauth.Tencent;
import com.xiaomi.msg.logger.Logger;
import com.xiaomi.msg.logger.MIMCLog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.GetDlnaActivity;
import torvoza.mi.tplayer.activity.RoomChatActivity;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.bean.MessageBean;
import torvoza.mi.tplayer.bean.MessageInfo;
import torvoza.mi.tplayer.bean.MessageListBean;
import torvoza.mi.tplayer.bean.RoomMessageInfo;
import torvoza.mi.tplayer.bean.RoomMessageListBean;
import torvoza.mi.tplayer.data.ChatMessage;
import torvoza.mi.tplayer.data.SendSocketData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.data.UserInfosData;
import torvoza.mi.tplayer.database.UserEntry;
import torvoza.mi.tplayer.entity.AppConfig;
import torvoza.mi.tplayer.mimc.av.AudioDecoder;
import torvoza.mi.tplayer.mimc.av.AudioEncoder;
import torvoza.mi.tplayer.mimc.av.AudioPlayer;
import torvoza.mi.tplayer.mimc.av.AudioRecorder;
import torvoza.mi.tplayer.mimc.bean.Audio;
import torvoza.mi.tplayer.mimc.proto.AV;
import torvoza.mi.tplayer.mimc.service.CallService;
import torvoza.mi.tplayer.pickerimage.utils.StorageUtil;
import torvoza.mi.tplayer.service.socket.SocketService;
import torvoza.mi.tplayer.third.activeandroid.ActiveAndroid;
import torvoza.mi.tplayer.third.activeandroid.app.Application;
import torvoza.mi.tplayer.utils.MessageUtil;
import torvoza.mi.tplayer.utils.SharePreferenceManager;
import torvoza.mi.tplayer.utils.SharedPreferencesUtil;
import torvoza.mi.tplayer.utils.imagepicker.GlideImageLoader;
import torvoza.mi.tplayer.utils.imagepicker.ImagePicker;
import torvoza.mi.tplayer.utils.imagepicker.view.CropImageView;
import torvoza.mi.tplayer.utils.voice.AudioDecodeThread;
import torvoza.mi.tplayer.utils.voice.AudioEncodeThread;
import torvoza.mi.tplayer.window.FloatWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局对象的操作和管理
 */
public class XiaoqiApplication extends Application {

    /**
     * Opened once in onCreate from the raw resource temp and kept open here for other classes to
     * read; reading consumes the stream, so a second reader only sees what the first left behind.
     */
    public static InputStream Tempfis;

    //全局唯一上下文
    public static Context context;

    //全局唯一实例
    public static XiaoqiApplication instance;

    //获取
    public static Context getContextObject() {
        // Returns the application context stored at the start of onCreate; before onCreate has run
        // it is null.
        return context;
    }

    //电影播放地址
    public static String PlayURL;

    //缓存路径
    public static String dirPath;

    public static String HeadImg;

    public static final int START_YEAR = 1900;

    public static final int END_YEAR = 2050;

    /**
     * Created in onCreate through Tencent.createInstance; null until then.
     */
    public static Tencent mTencent;

    //聊天状态
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_APP_KEY = "targetAppKey";
    public static final String GROUP_ID = "groupId";

    public static final int ON_GROUP_EVENT = 3004;

    public static final int IMAGE_MESSAGE = 1;  //发送图片
    public static final int TAKE_PHOTO_MESSAGE = 2;  //拍照
    public static final int TAKE_LOCATION = 3;  //位置
    public static final int FILE_MESSAGE = 4;  //发送文件
    public static final int TACK_VIDEO = 5;   //小视频
    public static final int TACK_VOICE = 6;  //录音
    public static final int BUSINESS_CARD = 7; //名片
    public static final int MESSAGE_RUND = 16; //消息撤回

    /**
     * Request and result codes from here on are plain ints, and some repeat values of the
     * message-type codes above: RESULT_BUTTON and TAKE_PHOTO_MESSAGE are both 2, and
     * REQUEST_CODE_FRIEND_INFO and MESSAGE_RUND are both 16, so compare each only against its own
     * set.
     */
    public static final int RESULT_CODE_SELECT_PICTURE = 8;
    public static final int RESULT_BUTTON = 2;
    public static final int REQUEST_CODE_CHAT_DETAIL = 14;
    public static final int REQUEST_CODE_FRIEND_INFO = 16;
    public static final int RESULT_CODE_CHAT_DETAIL = 15;
    public static final int RESULT_CODE_BROWSER_PICTURE = 13;

    public static final String MsgIDs = "msgIDs";

    public static final String MEMBERS_COUNT = "membersCount";
    public static final String ATALL = "atall";
    public static final String ATUSER = "atuser";
    public static final int REQUEST_CODE_ALL_MEMBER = 21;
    public static final int RESULT_CODE_ALL_MEMBER = 22;
    public static final int RESULT_CODE_SELECT_FRIEND = 23;
    public static final String CONV_TITLE = "conv_title";
    public static final String POSITION = "position";
    public static final String NAME = "name";
    //发送位置
    public static final int REQUEST_CODE_SEND_LOCATION = 24;
    public static final int RESULT_CODE_SEND_LOCATION = 25;

    public static final int REQUEST_CODE_AT_MEMBER = 30;
    public static final int REQUEST_CODE_SEND_FILE = 26;

    public static final int RESULT_CODE_AT_MEMBER = 31;

    public static final String DELETE_MODE = "deleteMode";
    public static final int RESULT_CODE_SEND_FILE = 27;

    public static final int RESULT_CODE_AT_ALL = 32;
    public static final String SEARCH_AT_APPKEY = "search_at_appkey";
    public static final String SEARCH_AT_MEMBER_NAME = "search_at_member_name";
    public static final String SEARCH_AT_MEMBER_USERNAME = "search_at_member_username";
    public static final int SEARCH_AT_MEMBER_CODE = 33;

    ///appconfig
    public static AppConfig appConfig = null;

    //图片缓存路径
    public static String PICTURE_DIR = "sdcard/xiaoqi/pictures/";
    /**
     * A relative path with no leading slash; unlike PICTURE_DIR it is never reassigned by
     * setPicturePath.
     */
    public static String FILE_DIR = "sdcard/xiaoqi/recvFiles/";
    /////////////////////////公用数据//////////////////////////////
    private static final String xiaoqi_CONFIGS = "xiaoqi_configs";
    public static boolean isDownPermissions = false; //是否拥有读写sd卡权限
    ///////////////////////////////////////////////////////////////
    public static String UserName; //当前登录的用户名

    public static int PlayUserId;

    public static List<String> forAddFriend = new ArrayList<>();

    /**
     * These three are filled by initScreenSize during onCreate and stay 0 until then; they hold
     * the values for the orientation the app had at startup.
     */
    public static int screenWidth = 0; //屏幕宽度（像素）
    public static int screenHeight = 0; //屏幕高度（像素）
    public static float screenDensity = 0.0f;// 屏幕密度（0.75 / 1.0 / 1.5）
    public static String PhoneBrand = "xiaomi";

    /**
     * initImagePicker reads this once during onCreate, while it still holds its default 0; the int
     * is passed by value, so assigning it later does not change the picker's select limit.
     */
    public static int maxImgCount;

    /**
     * Replaced in onCreate by the cached "ChatList" entries whose userid is above 0, so this
     * initial empty list is discarded.
     */
    public static List<MessageListBean> MessageList = new ArrayList<MessageListBean>();
    /**
     * onEvent appends room messages of types 1, 2 and 3 to messageInfo; types 10 and 11 are posted
     * but not stored, and nothing in this class removes entries.
     */
    public static RoomMessageListBean RoomMessage = new RoomMessageListBean();
    /**
     * onEvent (opcode 603) adds a request only when no entry with the same userId is already
     * present.
     */
    public static List<UserInfoData.UserInfoClass> FriendRequestList = new ArrayList<>();
    //正在播放的播放器
    public static StandardGSYVideoPlayer videoPlayer;
    /**
     * Starts true and is then kept current by NetworkChangeReceiver on each connectivity
     * broadcast.
     */
    public static boolean isNetUsable = true;
    public static boolean isRecreate = false;
    public static boolean isDownloadAndPlay = false;
    public static Uri uridata;
    public static StandardGSYVideoPlayer RoomVideoPlayer;
    public static UserInfosData.RoomUserData RoomUserList;
    public static boolean isRoom = false;
    //切换到普通和双屏模式的标志false为普通模式
    public static boolean ChangeDisMode = false;
    public static boolean SendContent = false;
    public static boolean isOnline = false;
    public static String encryptKey = "YOUR_ENCRYPT_KEY";
    public static long registerOrLogin = 1;
    public static Map<Long, Boolean> isAtMe = new HashMap<>();
    public static Map<Long, Boolean> isAtall = new HashMap<>();
    public RoomChatActivity RoomActivity;
    public static FloatWindow mFloatWindow;
    public static FrameLayout mWindowVideoContainer;

    public AudioDecodeThread audioDecodeThread;

    public AudioEncodeThread RoomAudioEncodeThread;

    public AudioManager audioManager;
    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter intentFilter;
    /**
     * startRecording calls start() on this recorder, so other code has to assign it before that
     * call; this class never assigns it.
     */
    public AudioRecorder audioRecorder;
    public AudioEncoder audioEncoder;

    public BlockingQueue<Audio> audioEncodeQueue;
    public AudioEncodeThread audioEncodeThread;
    public BlockingQueue<AV.MIMCRtsPacket> audioDecodeQueue;

    public AudioDecoder audioDecoder;
    public AudioPlayer audioPlayer;
    /**
     * startService and stopService both use this connection, so it must be set before startService
     * is called.
     */
    public ServiceConnection serviceConnection;
    public volatile boolean isExit = false;
    public long callId = -1;

    /**
     * A new Timer is created on each return to the foreground while isShowAd is false; its single
     * task cancels it after 60 seconds.
     */
    Timer timer;
    /**
     * Set to true when back2App starts the timer and cleared by the timer task 60 000 ms later, so
     * returns within that minute do not create another timer.
     */
    boolean isShowAd =false;

    /**
     * Registered in onCreate for CONNECTIVITY_CHANGE. On each broadcast it asks
     * ConnectivityManager for the current active network rather than reading the intent's extras.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // A null NetworkInfo means there is no active network, so it falls into the
            // unavailable branch along with a network that is present but not available.
            if (networkInfo != null && networkInfo.isAvailable()) {
                // 网络可用
                isNetUsable = true;
                // Rebinds only in the main process and only while socketService is null. No line
                // in this class assigns socketService, so while it stays null every broadcast with
                // a usable network calls bindSocketService again, which replaces sc.
                if (socketService == null && isAppProcess()) {
                    bindSocketService();
                }
            } else {
                // 网络不可用
                isNetUsable = false;
                // Shown on every broadcast that finds no usable network, so repeated connectivity
                // changes produce repeated toasts.
                Toast.makeText(context, "当前网络不可用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Registers a second lifecycle callback whose only job is foreground and background tracking.
     * appCount holds the number of activities that are started but not yet stopped.
     */
    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The counter is raised before the flag is checked. isRunInBackground starts
                // false, so the first start after a cold launch does not call back2App; only a
                // start that follows leaveApp does.
                appCount++;
                if (isRunInBackground) {
                    back2App(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Example: A starts (1), B starts (2), A stops (1), so nothing happens; pressing
                // home stops B (0), which calls leaveApp; reopening B starts it (1) while
                // isRunInBackground is true, which calls back2App.
                appCount--;
                if (appCount == 0) {
                    leaveApp(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }


        });
    }

    /**
     * Runs on each return to the foreground. It first clears the background flag, then checks the
     * clipboard for a shared name and address, and then handles the 60-second ad flag.
     */
    private void back2App(Activity activity) {
        isRunInBackground = false;

        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            if (clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemCount() > 0) {
                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                if (item != null) {
                    // coerceToText turns non-text clips, such as a URI or an intent, into text, so
                    // those clips also pass through the separator check.
                    CharSequence content = item.coerceToText(context);
                    // 剪贴板内容格式为 名称&_&地址
                    if (content != null && content.toString().contains("&_&")) {
                        // Example: "Film&_&path" splits into ["Film", "path"], giving name "Film"
                        // and uri "path". "Film&_&" splits into ["Film"] because Java drops
                        // trailing empty strings, so the length check fails and nothing is
                        // launched; any parts after the second are ignored.
                        String[] strs = content.toString().split("&_&");
                        if (strs != null && strs.length > 1) {
                            Intent intent = new Intent(this, GetDlnaActivity.class);
                            intent.putExtra("name", strs[0]);
                            intent.putExtra("uri", strs[1]);
                            // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on
                            // the Application, which is not an Activity context. The clipboard is
                            // left unchanged, so the same clip opens the screen again on the next
                            // return.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                }
            }
        }

        if (!isShowAd) {
            isShowAd = true;

            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside the task ends the Timer's thread after this one run; the
                    // flag reset lets a later back2App schedule a new timer.
                    timer.cancel();
                    isShowAd = false;
                }
            }, 60000);


        }




    }

    /**
     * Called only when appCount drops to 0; it sets the flag that makes the next onActivityStarted
     * call back2App.
     */
    private void leaveApp(Activity activity) {
        isRunInBackground = true;
    }

    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is in the CONNECTED state.
     * It returns false when the ConnectivityManager is null or the array is null or empty.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //初始化屏幕数据
    private void initScreenSize() {
        // Takes pixel sizes and density from the application resources at call time; nothing in
        // this class calls it again after a rotation.
        DisplayMetrics dm = getApplicationContext().getResources()
                .getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
    }

    //获取
    public static Context getContext() {
        // Same value as getContextObject: the application context assigned in onCreate.
        return context;
    }

    /**
     * Default false, so no back2App runs at cold start; written only by back2App and leaveApp.
     */
    boolean isRunInBackground;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; 0 means no activity of the app
     * is visible.
     */
    int appCount;

    /**
     * Application startup. context is assigned first because StorageUtil.init and the helpers
     * after it use it. The socket service is bound only in the main process, and initJGIM runs
     * last, so onEvent can fire only once the static lists, SharedPreferencesUtil and the rest of
     * the setup are ready.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so that the static getters return a non-null context to
        // the code that runs later in this method.
        context = getApplicationContext();
        StorageUtil.init(context, null);
        //缓存路径
        dirPath = StorageUtils.getCacheDirectory(this).getPath() + "/m3u8Downloader";

        //初始化fresco
        Fresco.initialize(getApplicationContext());

        // Static field holding the QQ SDK instance; instance is assigned right after, so getters
        // for it return null until this point.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        instance = this;

        SharedPreferences sharedPreferences = getSharedPreferences("weijudata", Context.MODE_PRIVATE);
        int default_mode = AppCompatDelegate.MODE_NIGHT_YES;

        // The initial 2 equals MODE_NIGHT_YES. It is replaced by the stored "NightMode" value, or
        // by default_mode when nothing is stored, so without a saved choice the app starts in
        // night mode; the value is applied later through setDefaultNightMode.
        int NightMode = 2;
        if (sharedPreferences != null) {
            NightMode = sharedPreferences.getInt("NightMode", default_mode);
        }

        // Opens the raw resource once for the whole process; the stream is stored in the static
        // Tempfis for other classes.
        Tempfis = getResources().openRawResource(R.raw.temp);
        Log.d("NightMode", NightMode + "");

        JPushInterface.setDebugMode(true); // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     // 初始化 JPush

        // This first lifecycle callback only logs the class name of each created activity;
        // foreground tracking is done by the callback that initBackgroundCallBack registers.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                Log.i("Lifecycle", activity.getClass().getName());
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });

        // Forwards the messaging library's log calls of every level, with and without a Throwable,
        // to android.util.Log under the caller's tag.
        MIMCLog.setLogger(new Logger() {
            @Override
            public void d(String s, String s1) {
                android.util.Log.d(s, s1);
            }

            @Override
            public void d(String s, String s1, Throwable throwable) {
                android.util.Log.d(s, s1, throwable);
            }

            @Override
            public void i(String s, String s1) {
                android.util.Log.i(s, s1);
            }

            @Override
            public void i(String s, String s1, Throwable throwable) {
                android.util.Log.i(s, s1, throwable);
            }

            @Override
            public void w(String s, String s1) {
                android.util.Log.w(s, s1);
            }

            @Override
            public void w(String s, String s1, Throwable throwable) {
                android.util.Log.w(s, s1, throwable);
            }

            @Override
            public void e(String s, String s1) {
                android.util.Log.e(s, s1);
            }

            @Override
            public void e(String s, String s1, Throwable throwable) {
                android.util.Log.e(s, s1, throwable);
            }
        });
        // VERBOSE for both saving and printing means the library's logs are kept and printed at
        // every level.
        MIMCLog.setLogSaveLevel(Log.VERBOSE);
        MIMCLog.setLogPrintLevel(Log.VERBOSE);

        // Applies the night mode read above; it is set before any activity is created, so the
        // first screen already uses it.
        AppCompatDelegate.setDefaultNightMode(NightMode);
        appConfig = new AppConfig();

        //初始化SP
        SharePreferenceManager.init(getApplicationContext(), xiaoqi_CONFIGS);
        //初始化图片选择器
        initImagePicker();

        // Gives the file selector library this Application as its instance.
        MyApplication.setInstance(this);
        // Starts the appCount-based foreground and background tracking that drives back2App and
        // leaveApp.
        initBackgroundCallBack();

        //统计初始化
        JAnalyticsInterface.init(this);
        JAnalyticsInterface.setDebugMode(true);


        //初始化数据缓存对象，统一个SharedPreferences不用重复初始化
        String sp_name = "xq";
        // Creates the "xq" SharedPreferences helper; getListData on the next line depends on this
        // instance already existing.
        SharedPreferencesUtil.getInstance(this, sp_name);
        //读取聊天列表缓存数据
        MessageList = SharedPreferencesUtil.getListData("ChatList", MessageListBean.class);
        // Keeps only cached chat entries whose userid is above 0. Example: userids [5, 0, -1, 8]
        // become [5, 8], and the filtered list replaces MessageList.
        List<MessageListBean> TempList = new ArrayList<>();
        for (int i = 0; i < MessageList.size(); i++) {
            if (MessageList.get(i).userid > 0) {
                TempList.add(MessageList.get(i));
            }
        }
        MessageList = TempList;

        StatConfig.setDebugEnable(false);
        StatService.registerActivityLifecycleCallbacks(this);

        //初始化屏幕数据
        initScreenSize();

        //仅在主进程中绑定socket服务
        if (isAppProcess()) {
            // Application.onCreate runs in every process of the app, so the process check keeps
            // the socket service binding to the main process only.
            if (socketService == null)
                bindSocketService();
        }

        // The receiver is registered after the first bind attempt; later connectivity changes can
        // trigger another bind through NetworkChangeReceiver.
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");// 监听网络状态变化的广播

        // 创建广播接收器，并注册广播
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, intentFilter);


        MIMCLog.setLogger(new Logger() {
            @Override
            public void d(String s, String s1) {
                android.util.Log.d(s, s1);
            }

            @Override
            public void d(String s, String s1, Throwable throwable) {
                android.util.Log.d(s, s1, throwable);
            }

            @Override
            public void i(String s, String s1) {
                android.util.Log.i(s, s1);
            }

            @Override
            public void i(String s, String s1, Throwable throwable) {
                android.util.Log.i(s, s1, throwable);
            }

            @Override
            public void w(String s, String s1) {
                android.util.Log.w(s, s1);
            }

            @Override
            public void w(String s, String s1, Throwable throwable) {
                android.util.Log.w(s, s1, throwable);
            }

            @Override
            public void e(String s, String s1) {
                android.util.Log.e(s, s1);
            }

            @Override
            public void e(String s, String s1, Throwable throwable) {
                android.util.Log.e(s, s1, throwable);
            }
        });

        MIMCLog.setLogSaveLevel(Log.VERBOSE);
        MIMCLog.setLogPrintLevel(Log.VERBOSE);

        // Called last, so the event receiver is registered only after the chat list and other
        // shared state are loaded.
        initJGIM();

    }


    /**
     * registerEventReceiver(this) makes JMessageClient deliver events to this object's public
     * onEvent methods. The flag value is passed to setNotificationFlag as is.
     */
    void initJGIM() {

        JMessageClient.setDebugMode(false);
        JMessageClient.init(this);
        JMessageClient.registerEventReceiver(this);
        int flag = Integer.MIN_VALUE;

        JMessageClient.setNotificationFlag(flag);


    }


    /**
     * Handles each incoming IM message. The content's JSON is read into ChatMessage, and its text
     * is expected as "json!~!opcode". Each opcode case records msgId in msgIds before posting, so
     * an id already seen is dropped. Text without the separator throws
     * ArrayIndexOutOfBoundsException, and a non-numeric opcode throws NumberFormatException;
     * neither is caught here.
     */
    public void onEvent(MessageEvent event) {
        Log.d("jg_get_socketjson=1111", event.getMessage().getContent().toJson());
        ChatMessage mChatMessage = new Gson().fromJson(event.getMessage().getContent().toJson(), new TypeToken<ChatMessage>() {
        }.getType());
        Log.d("jg_get_socketjson=onEvent", mChatMessage.getText());
        String message = mChatMessage.getText();
        // Rewrites every "}&" to "}!~!" so both separators work. Example: {"msgId":3}&605 becomes
        // {"msgId":3}!~!605, giving JsonString {"msgId":3} and op 605. Any "}&" inside the JSON
        // body is rewritten as well.
        if (message.contains("}&")) message = message.replace("}&", "}!~!");
        //接收到的消息，格式为 json!~!指令
        String JsonString = message.split("!~!")[0];
        // split is run a second time; element 1 is the text between the first and second
        // separator, so anything after a further "!~!" is ignored.
        int op = Integer.parseInt(message.split("!~!")[1]);
        Log.d("jg_get_socketjson=onEvent_aaaaaaaa", op + "");

        Gson gson = new Gson();

        switch (op) {

            case 603: //好友请求
            {
                // Opcode 603. The request is added to FriendRequestList by userId before the msgId
                // check runs, so a repeated msgId carrying a new userId is still added to the
                // list.
                UserInfoData.UserInfoClass FriendRequest = gson.fromJson(JsonString, UserInfoData.UserInfoClass.class);
                boolean isExist = false;
                for (int i = 0; i < FriendRequestList.size(); i++) {
                    if (FriendRequestList.get(i).userId == FriendRequest.userId) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    FriendRequestList.add(FriendRequest);
                }
                Log.d("isExistMSGID=aaaaa", "ggggg");
                // An empty MessageInfo is posted only as a signal for new-request screens to
                // refresh.
                if (!isExistMSGID(FriendRequest.msgId)) {
                    Log.d("AddMsgid=33====", "" + FriendRequest.msgId);
                    msgIds.add(FriendRequest.msgId);
                    MessageInfo info = new MessageInfo();
                    EventBus.getDefault().post(info);
                }

                break;
            }


            case 605: //聊天消息
                Log.d("jg_get_socketjson=onEvent33333", "333333333333");
                // Opcode 605, a room message. The msgId is recorded before typ is examined, so a
                // typ with no matching case is still marked as seen and nothing is posted.
                MessageBean ChatMessage = gson.fromJson(JsonString, MessageBean.class);
                RoomMessageInfo mmsg = new RoomMessageInfo();

                Log.d("jg_get_socketjson=onEvent33333", "444444444444444 = " + isExistMSGID(ChatMessage.msgId) + "====" + ChatMessage.msgId);
                if (!isExistMSGID(ChatMessage.msgId)) {

                    msgIds.add(ChatMessage.msgId);

                    Log.d("AddMsgid=22222=", "" + mmsg.getMsgId());
                    Log.d("jg_get_socketjson=onEvent33333", "55555555555555");
                    switch (ChatMessage.typ) {
                        case 1: // 文字聊天消息

                            // Type 1 text. It is the only room type that sets msgId and header
                            // before the item is stored in RoomMessage and posted.
                            mmsg.setContent(ChatMessage.content.toString());
                            mmsg.setType(1);
                            mmsg.setUserId(ChatMessage.userId);
                            mmsg.setRoomId(ChatMessage.roomId);
                            mmsg.setMsgId(ChatMessage.msgId);
                            mmsg.setHeader(ChatMessage.headImg);
                            mmsg.setMsgType(1);

                            RoomMessage.messageInfo.add(mmsg);
                            EventBus.getDefault().post(mmsg);

                            break;

                        case 2: //图片类型
                            // Type 2 image. msgId and header are not set, so the stored item keeps
                            // whatever RoomMessageInfo starts with.
                            mmsg.setImageUrl(ChatMessage.content.toString());
                            mmsg.setType(1);
                            mmsg.setUserId(ChatMessage.userId);
                            mmsg.setRoomId(ChatMessage.roomId);
                            mmsg.setMsgType(2);

                            RoomMessage.messageInfo.add(mmsg);
                            EventBus.getDefault().post(mmsg);
                            break;

                        case 3: //文件类型
                            mmsg.setFilepath(ChatMessage.content.toString());
                            mmsg.setType(1);
                            mmsg.setUserId(ChatMessage.userId);
                            mmsg.setRoomId(ChatMessage.roomId);
                            mmsg.setVoiceTime(1);
                            mmsg.setMsgType(3);

                            RoomMessage.messageInfo.add(mmsg);
                            EventBus.getDefault().post(mmsg);
                            break;

                        case 4://视频播放
                            // Types 4 and 5 are not stored. They are posted as RoomVideoClass with
                            // Type copied from typ and the raw content.
                            SocketService.RoomVideoClass RoomVideo = new SocketService.RoomVideoClass();
                            RoomVideo.Content = ChatMessage.content.toString();
                            RoomVideo.RoomId = ChatMessage.roomId;
                            RoomVideo.Type = 4;
                            EventBus.getDefault().post(RoomVideo);
                            break;

                        case 5://视频播放
                            SocketService.RoomVideoClass RoomVideo5 = new SocketService.RoomVideoClass();
                            RoomVideo5.Content = ChatMessage.content.toString();
                            RoomVideo5.RoomId = ChatMessage.roomId;
                            RoomVideo5.Type = 5;
                            EventBus.getDefault().post(RoomVideo5);
                            break;

                        case 10: //自定义消息
                            Log.d("addroom==", ChatMessage.content);

                            // Type 10 is posted with msgType 10 but not added to
                            // RoomMessage.messageInfo.
                            mmsg.setContent(ChatMessage.content.toString());
                            mmsg.setType(1);
                            mmsg.setUserId(ChatMessage.userId);
                            mmsg.setRoomId(ChatMessage.roomId);
                            mmsg.setMsgType(10);

                            EventBus.getDefault().post(mmsg);

                            break;
                        case 11: //进入页面
                            // Type 11 uses setType(6) instead of 1 and is posted without being
                            // stored.
                            mmsg.setContent(ChatMessage.content.toString());
                            mmsg.setType(6);
                            mmsg.setUserId(ChatMessage.userId);
                            mmsg.setRoomId(ChatMessage.roomId);
                            mmsg.setMsgId(ChatMessage.msgId);
                            mmsg.setMsgType(11);
                            EventBus.getDefault().post(mmsg);

                            break;
                    }
                }


                break;


            //视频定位
            case 615: {

                Log.d("jg_get_socketjson=vvvvvvvv", "ghhhhhhhhh");
                // Opcode 615. The playback position state is posted once per msgId.
                SendSocketData.SyncState SyncState = gson.fromJson(JsonString, SendSocketData.SyncState.class);
                if (!isExistMSGID(SyncState.msgId)) {
                    msgIds.add(SyncState.msgId);

                    Log.d("AddMsgid=111111===", "" + SyncState.msgId);
                    Log.d("jg_get_socketjson=aaaaa", "jhgjhjghjghhj");
                    EventBus.getDefault().post(SyncState);
                }

                break;
            }
            case 611: { //同步在线成员状态
                // Opcode 611. The online-member state is posted first and its msgId recorded
                // after; both happen in the same call, so a repeat is still dropped.
                UserInfosData.RoomUserInfoClass RoomIndo1 = gson.fromJson(JsonString, UserInfosData.RoomUserInfoClass.class);

                Log.d("SyncMessage=611", "====" + RoomIndo1.msgId);
                if (!isExistMSGID(RoomIndo1.msgId)) {
                    EventBus.getDefault().post(RoomIndo1);
                    msgIds.add(RoomIndo1.msgId);

                    Log.d("AddMsgid=44444====", "" + RoomIndo1.msgId);

                }
                break;

            }

            case 613: { //切换房间视频播放

                SendSocketData.SocketMovieData MovieData = gson.fromJson(JsonString,
                        SendSocketData.SocketMovieData.class);
                // 613 and 614 both parse into SocketMovieData, so CMD is set here to show which
                // opcode produced the posted object.
                MovieData.CMD = 613;

                Log.d("jg_get_socketjson_switchMovie=00000=", JsonString);
                if (!isExistMSGID(MovieData.msgId)) {
                    msgIds.add(MovieData.msgId);

                    Log.d("AddMsgid=55555====", "" + MovieData.msgId);
                    EventBus.getDefault().post(MovieData);
                }

                break;
            }
            case 614: { //切换双屏模式
                SendSocketData.SocketMovieData MovieData = gson.fromJson(JsonString,
                        SendSocketData.SocketMovieData.class);
                MovieData.CMD = 614;
                if (!isExistMSGID(MovieData.msgId)) {
                    msgIds.add(MovieData.msgId);

                    Log.d("AddMsgid=77777777777====", "" + MovieData.msgId);
                    EventBus.getDefault().post(MovieData);
                }

                break;
            }
            case 608: {
                // Opcodes 607 and 608 are handled the same way: the raw JSON is wrapped as a Type
                // 5 RoomVideoClass, and msgId is taken by parsing the same JSON as a MessageBean.
                SocketService.RoomVideoClass RoomVideo6 = new SocketService.RoomVideoClass();
                RoomVideo6.Type = 5;
                RoomVideo6.Content = JsonString;
                RoomVideo6.msgId = gson.fromJson(JsonString, MessageBean.class).msgId;
                if (!isExistMSGID(RoomVideo6.msgId)) {
                    msgIds.add(RoomVideo6.msgId);

                    Log.d("AddMsgid=ffffffff====", "" + RoomVideo6.msgId);
                    EventBus.getDefault().post(RoomVideo6);
                }
                break;
            }

            case 607: {
                SocketService.RoomVideoClass RoomVideo6 = new SocketService.RoomVideoClass();
                RoomVideo6.Type = 5;
                RoomVideo6.Content = JsonString;
                RoomVideo6.msgId = gson.fromJson(JsonString, MessageBean.class).msgId;
                if (!isExistMSGID(RoomVideo6.msgId)) {
                    msgIds.add(RoomVideo6.msgId);

                    Log.d("AddMsgid=hhhhhhhhhh====", "" + RoomVideo6.msgId);
                    EventBus.getDefault().post(RoomVideo6);
                }
                break;


            }
            default:  //聊天消息
                // Any opcode without its own case, including unknown ones, lands here and is
                // parsed as a MessageBean. Types 1, 2, 3 and 6 are saved through
                // MessageUtil.SevaMsgList and then posted, types 4 and 10 are posted without
                // saving, and other types are marked seen but produce nothing.
                MessageBean JMessage = gson.fromJson(JsonString, MessageBean.class);
                Log.d("socketjson=else", "vvvvvvvvvvvvvv");
                if (!isExistMSGID(JMessage.msgId)) {
                    msgIds.add(JMessage.msgId);

                    Log.d("AddMsgid=vvvvvvvvvv====", "" + JMessage.msgId);
                    MessageInfo msg = new MessageInfo();
                    switch (JMessage.typ) {

                        case 1:
                            msg.setContent(JMessage.content.toString());
                            msg.setType(1);
                            msg.setUserId(JMessage.userId);
                            msg.setRoomId(JMessage.roomId);
                            msg.setMsgType(1);
                            // The post happens only when SevaMsgList calls onNormalCallBack, so
                            // subscribers get the message after that call is made.
                            MessageUtil.SevaMsgList(msg, new ClickCallBack() {
                                @Override
                                public void onNormalCallBack() {
                                    EventBus.getDefault().post(msg);
                                }
                            });

                            break;

                        case 2:
                            msg.setImageUrl(JMessage.content.toString());
                            msg.setType(1);
                            msg.setUserId(JMessage.userId);
                            msg.setRoomId(JMessage.roomId);
                            msg.setMsgType(2);
                            MessageUtil.SevaMsgList(msg, new ClickCallBack() {
                                @Override
                                public void onNormalCallBack() {
                                    EventBus.getDefault().post(msg);
                                }
                            });
                            break;
                        case 3:
                            msg.setFilepath(JMessage.content.toString());
                            msg.setType(1);
                            msg.setUserId(JMessage.userId);
                            msg.setRoomId(JMessage.roomId);
                            msg.setVoiceTime(1);
                            msg.setMsgType(3);
                            MessageUtil.SevaMsgList(msg, new ClickCallBack() {
                                @Override
                                public void onNormalCallBack() {
                                    EventBus.getDefault().post(msg);
                                }
                            });
                            break;

                        case 4: //视频播放
                            msg.setContent(JMessage.content.toString());
                            msg.setType(1);
                            msg.setUserId(JMessage.userId);
                            msg.setRoomId(JMessage.roomId);
                            msg.setMsgType(4);
                            EventBus.getDefault().post(msg);
                            break;
                        case 6://进入房间

                            msg.setContent(JMessage.content);
                            msg.setType(1);
                            msg.setUserId(JMessage.userId);
                            msg.setRoomId(JMessage.roomId);
                            // Type 6, a room invite, also carries the room password and puts the
                            // room image into imageUrl.
                            msg.setRoomPwd(JMessage.roomPwd);
                            msg.setImageUrl(JMessage.roomImg);

                            msg.setMsgType(6);
                            MessageUtil.SevaMsgList(msg, new ClickCallBack() {
                                @Override
                                public void onNormalCallBack() {
                                    Log.d("messageInfo1111=", "66666666666666==" + msg.getRoomId());
                                    EventBus.getDefault().post(msg);
                                }
                            });
                            break;

                        case 10: //自定义消息
                            msg.setContent(JMessage.content.toString());
                            msg.setType(1);
                            msg.setUserId(JMessage.userId);
                            msg.setRoomId(JMessage.roomId);
                            msg.setMsgType(10);
                            EventBus.getDefault().post(msg);

                            break;
                    }
                }


                break;
        }
    }


    /**
     * Shared, unsynchronized list of handled message ids. Every onEvent case calls isExistMSGID
     * and then adds the id itself, since the check does not record it.
     */
    public static List<Integer> msgIds = new ArrayList<Integer>();

    /**
     * 判断消息ID是否已处理过
     */
    public static boolean isExistMSGID(int msgId) {

        // Linear search. The list is cleared only on a hit while it holds more than 50 ids.
        // Example: with 51 ids stored, a repeat of any of them clears the list and returns true,
        // so a third copy of that id is then treated as new; while no repeats arrive, the list
        // keeps growing.
        for (int i = 0; i < msgIds.size(); i++) {

            if (msgId == msgIds.get(i)) {

                if (msgIds.size() > 50)
                    msgIds.clear();

                return true;

            }

        }
        return false;
    }


    /**
     * The main process is named after the package; other processes of the app, and a null name
     * from getProcessNames, return false.
     */
    public boolean isAppProcess() {
        String currentProcName = getProcessNames();
        return currentProcName != null && currentProcName.equalsIgnoreCase(getPackageName());

    }


    /**
     * Binds CallService through serviceConnection; BIND_AUTO_CREATE creates the service if it is
     * not running.
     */
    public void startService() {
        Intent intent = new Intent(this, CallService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Exceptions from either step are caught and printed; for example, unbindService throws
     * IllegalArgumentException for a connection that is not bound.
     */
    public void stopService() {
        try {
            CallService.stopService(this);
            unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only when RECORD_AUDIO is already granted. Otherwise the first call shows a
     * permission request or a toast and returns without recording, so the caller must call again
     * after the user grants it.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void startRecording(Activity activity) {
        if (checkRecordAudioPermission(activity)) {
            audioRecorder.start();
        }
    }

    private boolean checkRecordAudioPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // The rationale is true after an earlier denial; in that case only a toast is shown
            // and no new request is made. Request code 1 below is what the activity receives in
            // its permission result.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                Toast.makeText(activity, "用户拒绝录制音频权限", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Finds the running process whose pid matches this one and returns its name, or null when none
     * matches.
     */
    public String getProcessNames() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            try {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            } catch (Exception e) {
            }

        }
        return null;
    }

    /**
     * Replaced on each bindSocketService call; onTerminate unbinds whichever connection was stored
     * last.
     */
    private static ServiceConnection sc;
    public static SocketService socketService;

    //绑定SocketService
    public void bindSocketService() {

        // Both callbacks are empty, so binding does not assign socketService from the returned
        // binder.
        sc = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }


            @Override//启动的服务 如果 挂掉，该方法会被调用
            public void onServiceDisconnected(ComponentName name) {

            }};

        Intent intent1 = new Intent(getApplicationContext(), SocketService.class);
        // BIND_AUTO_CREATE starts SocketService if needed and keeps it alive while this binding
        // exists.
        bindService(intent1, sc, BIND_AUTO_CREATE);
    }

    //初始化image-picker图片选择器
    private void initImagePicker() {
        // Configures the shared ImagePicker singleton once, with a square 800×800 pixel
        // rectangular crop frame and 1000×1000 pixel saved images; the select limit is the value
        // maxImgCount has at this moment.
        ImagePicker imagePicker = ImagePicker.getInstance();

        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    //设置图片路径名称
    public static void setPicturePath(String appKey) {
        // Changes PICTURE_DIR only when appKey differs from the cached key. Example: cached "a"
        // and appKey "b" give "sdcard/xiaoqiDemo/pictures/b/". When the cached key already
        // matches, PICTURE_DIR keeps its startup value, even in a new process.
        String CACHED_APP_KEY = SharePreferenceManager.getCachedAppKey();
        if (!CACHED_APP_KEY.equals(appKey)) {
            SharePreferenceManager.setCachedAppKey(appKey);
            PICTURE_DIR = "sdcard/xiaoqiDemo/pictures/" + appKey + "/";
        }
    }

    //新建一个userEntry
    public static UserEntry getUserEntry() {
        // Returns a new UserEntry on every call; nothing is cached.
        return new UserEntry();
    }

    /**
     * Android calls onTerminate only in emulated processes, not on real devices, so this cleanup
     * does not run when a device kills the process.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
        unbindService(sc);//解绑服务
        JMessageClient.unRegisterEventReceiver(this);
        stopService(new Intent(getApplicationContext(), SocketService.class));

    }

    /**
     * MultiDex.install has to run here, before onCreate, so classes in secondary dex files can
     * load during startup.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}

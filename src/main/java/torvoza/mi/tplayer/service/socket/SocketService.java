/*
 * Bound Android service whose static helpers build JSON payloads for chat messages, friend
 * requests, room play status, sync requests and movie changes, append "&" and a decimal code, and
 * send them over up to two channels. The MIMC channel goes through UserManager to ids prefixed
 * "Weiju", and the JMessage channel goes through JMessageClient to ids prefixed "weiju". The
 * static flags UseMIMC and UseJGIM switch each channel on or off. Room-wide sends go out only when
 * RoomData holds data and a non-empty group id. Sender fields come from the UserInfoData
 * singleton, so its data must be set before any helper runs.
 */
package torvoza.mi.tplayer.service.socket;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.OutputStream;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.bean.MessageBean;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.data.SendSocketData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.mimc.UserManager;

public class SocketService extends Service {
    /**
     * 登录认证
     */
    public static final int LOGIN_CMD = 0x1f5;

    /**
     * 注销认证
     */
    public static final int LOGOUT_CMD = 0x1f6;

    public static final int SEND_MESSAGE_CMD = 0x1f7;

    public static final int SEND_ROOM_MESSAGE_CMD = 0x1f8;

    public static final int PING_CMD = 0x1f9;

    /**
     * 服务器返回状态
     */
    public static final int STATE_SYS = 11;
    /**
     * 同步视频
     */
    public static final int STATE_SYNC = 4;

    public static final int STATE_BUFFER = 5;

    public static final int BUFFER_CMD = 0x1fa;

    public static final int BUFFER_ROOM_CMD = 0x1fb;

    public static final int LOGINOUT_CMD = 0x1fd;
    /**
     * 通知房间用户缓冲
     */
    public static final int SEND_ROOM_USER_STATUS_CMD = 0x1fe;
    public static final int RES_ROOM_USER_STATUS_CMD = 0x263;
    /**
     * 点击播放下一集
     */
    public static final int SEND_SWITCH_MOVIE_CMD = 0x1ff;
    /**
     * 房间内推送播放下一集
     */
    public static final int RES_SEND_SWITCH_MOVIE_CMD = 0x265;
    /**
     * 房间内添加电影
     */
    public static final int SEND_ADD_MOVIE_CMD = 0x200;
    /**
     * 房间内接受电影
     */
    public static final int RES_SEND_ADD_MOVIE_CMD = 0x266;
    /**
     * 发送同步请求
     */
    public static final int SEND_SYNC_CMD = 0x201;


    /**
     * 服务器返回发送状态
     */
    public static final int RES_MESSAGE_CMD = 0x259;
    public static final int RES_FRIEND_CMD = 0x25b;
    public static final int RES_SYNC_CMD = 0x267;

    public static final int RES_MSG_CMD = 0x25a;

    public static final int RES_CHECK_FRIEND_CMD = 0x25c;


    public static final int RES_BUFFER_CMD = 0x25f;

    public static final int RES_BUFFER_ROOM_CMD = 0x260;

    public static final int RES_EXIT_ROOM_CMD = 0x25e;

    public static final int HEART_MSG_CMD = 0x262;

    public static final int RES_ROOM_USERSTATUS_ALL_CMD = 0x261;
    /**
     * 房间内推送更新房间播放状态
     */
    public static final int RES_ROOM_USER_STATUS_MSG_CMD = 0x264;

    public static final int RES_ROOM_MESSAGE_CMD = 0x25d;


    private OutputStream outputStream;
    private String port;
    private String ip;

    /**
     * Cancelled in onDestroy; a java.util.Timer cannot schedule tasks after cancel, so it is not
     * reused once the service is destroyed.
     */
    private Timer timer = new Timer();

    private TimerTask task;
    public static Socket socket;
    private SocketBinder sockerBinder = new SocketBinder();

    private Thread connectThread;

    public static Activity NowChatActivity;
    private boolean isReConnect = true;
    /**
     * Static and package-visible, so the flag applies to every send in the process; when it is
     * false, helpers skip UserManager and use only the JMessage path.
     */
    static boolean UseMIMC=true;
    /**
     * When false, SendToUser and SendToRoom return at once, so only MIMC (if enabled) carries
     * messages.
     */
    static boolean UseJGIM = true;

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public SocketService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder instance, and clients call getService on it to reach
        // this service object.
        return sockerBinder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Stops the timer thread so no scheduled task keeps running after the service is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Local binder that hands out the live service instance; it only works for clients in the same
     * process.
     */
    public class SocketBinder extends Binder {
        public SocketService getService() {
            return SocketService.this;
        }
    }

    /**
     * Creates a single conversation for the given id and sends plain text on it; if creation
     * returns null nothing is sent, and the empty callback means send failures are not reported.
     */
    static void SendToUser(String to, String text) {
        if (!UseJGIM) return;
        Conversation conversation = null;
        conversation = Conversation.createSingleConversation(to);
        if (conversation != null) {
            Message message = conversation.createSendTextMessage(text);
            message.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {

                }
            });
            JMessageClient.sendMessage(message);
        }
    }

    /**
     * Fans a room message out as one single-user send per entry in XiaoqiApplication.RoomUserList,
     * with each id built as "weiju" plus the userId; if the list is null nothing is sent on this
     * channel.
     */
    static void SendToRoom(String text) {
        if (!UseJGIM) return;
        if(XiaoqiApplication.RoomUserList!=null){
            Conversation conversation = null;
            for(int i=0;i<XiaoqiApplication.RoomUserList.data.size();i++){
                conversation = Conversation.createSingleConversation("weiju"+XiaoqiApplication.RoomUserList.data.get(i).userId);
                if (conversation != null) {
                    Message message = conversation.createSendTextMessage(text);
                    message.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            // Logs the result code and text of each individual send.
                            System.out.println("看看发送消息返回" + i + "\t" + s);
                        }
                    });
                    JMessageClient.sendMessage(message);
                }
            }
        }
    }


    /**
     * Produces a quoted, escaped JSON string literal for hand-built payloads: a"b becomes "a\"b".
     * String.valueOf turns null into the text null, so a null value is sent as the quoted string
     * "null", not as JSON null.
     */
    private static String jsonString(String value) {
        return new Gson().toJson(String.valueOf(value));
    }

    public static void SendAddFriendMessage(int ToUserId, String content) {
        if(UseMIMC){
            // The same text plus the &603 suffix goes to "Weiju"+id on MIMC and "weiju"+id on
            // JMessage; getBytes uses the platform charset, which is UTF-8 on Android.
            UserManager.getInstance().sendMsg("Weiju" + ToUserId, (content + "&603").getBytes(), "TEXT");
        }
        SendToUser("weiju" + ToUserId, content + "&603");
    }


    public static void SendTextMessage(int toUserId, String content, int typ, int msgId) {
        // Numbers are concatenated raw and strings go through jsonString, e.g. content hi, msgId
        // 7, typ 1, userId 5 gives
        // {"content":"hi","msgId":7,"typ":1,"userId":5,"headImg":...,"nickname":...}.
        String SendStr = "{\"content\":" + jsonString(content) + ",\"msgId\":" + msgId + ",\"typ\":" + typ + ",\"userId\":" + UserInfoData.getInstance().data.userId + ",\"headImg\":" + jsonString(UserInfoData.getInstance().data.headImg) + ",\"nickname\":" + jsonString(UserInfoData.getInstance().data.nickname) + "}";
        Log.d("xiaomi_SEND11111",SendStr);
        if(UseMIMC){
            Log.d("xiaomi_SEND",SendStr);
            // With both flags on, the identical payload is sent on both channels.
            UserManager.getInstance().sendMsg("Weiju" + toUserId, (SendStr + "&601").getBytes(), "TEXT");
        }
        SendToUser("weiju" + toUserId, SendStr + "&601");

    }

    /**
     * 发送请求观看好友观影房
     *
     * @param toUserId
     * @param content
     * @param roomId
     * @param roomPwd
     * @param roomImg
     */
    public static void SendRequestMessage(int toUserId, String content, int roomId, String roomPwd, String roomImg) {
        // The id is a random value from 0 to 9999 and is not checked for uniqueness.
        int msgId = (int) (Math.random() * 10000);
        MessageBean aMessage = new MessageBean();
        aMessage.userId = UserInfoData.getInstance().data.userId;
        aMessage.content = content;
        aMessage.msgId = msgId;
        // Fixed type 6 marks this as a room viewing request; the room id, password and image
        // travel inside the Gson-serialised MessageBean.
        aMessage.typ = 6;
        aMessage.headImg = UserInfoData.getInstance().data.headImg;
        aMessage.nickname = UserInfoData.getInstance().data.nickname;
        aMessage.roomId = roomId;
        aMessage.roomPwd = roomPwd;
        aMessage.roomImg = roomImg;
        Gson gson = new Gson();
        String SendStr = gson.toJson(aMessage);
        if(UseMIMC) {
            Log.d("xiaomi_SEND", SendStr);
            UserManager.getInstance().sendMsg("Weiju" + toUserId, (SendStr + "&601").getBytes(), "TEXT");
        }
        SendToUser("weiju" + toUserId, SendStr + "&601");
    }


    public static void SendRoomTextMessage(String content, int typ, int roomId) {
        // This msgId range is 0 to 999999, wider than the 0 to 9999 used by the other generated
        // ids.
        int msgId = (int) (Math.random() * 1000000);
        String SendStr = "{\"content\":" + jsonString(content) + ",\"msgId\":" + msgId + ",\"typ\":" + typ + ",\"roomId\":" + roomId + ",\"userId\":" + UserInfoData.getInstance().data.userId + ",\"headImg\":" + jsonString(UserInfoData.getInstance().data.headImg) + "}";
        // Without room data or with an empty group id, the message is dropped silently on both
        // channels.
        if (RoomData.getInstance().data != null) {
            if(!RoomData.getInstance().GetGroupid().equals("")){
                Log.d("xiaomi_SEND11111",SendStr);
                if(UseMIMC){
                    Log.d("xiaomi_SEND",SendStr);
                    // The group id must parse as a long, otherwise Long.parseLong throws
                    // NumberFormatException before any send happens.
                    UserManager.getInstance().sendGroupMsg(Long.parseLong(RoomData.getInstance().GetGroupid()), (SendStr + "&605").getBytes(), "TEXT", true);
                }
                // The JMessage path ignores the group id and relies on RoomUserList for its
                // recipients.
                SendToRoom(SendStr + "&605");
            }
        }
    }

    /**
     * 通知房间用户缓冲
     *
     * @param roomId
     * @param playtime
     * @param msgId
     * @param playstatus 1.1缓冲 2.2缓冲结束  3.3，播放 4.暂停 5.初始化
     * @param nowstatus
     */
    public static void sendRoomUserStatus(int roomId, int playtime, int msgId, int playstatus, int nowstatus) {
        // The caller supplies msgId here, unlike the helpers that generate a random one.
        String SendStr = "{\"roomId\":" + roomId + ",\"msgId\":" + msgId + ",\"playtime\":" + playtime + ",\"playstatus\":" + playstatus + ",\"nowstatus\":" + nowstatus + ",\"userId\":" + UserInfoData.getInstance().data.userId + ",\"nickname\":" + jsonString(UserInfoData.getInstance().data.nickname) + "}";

        if (RoomData.getInstance().data != null) {
            // The same gate as SendRoomTextMessage applies, so status updates outside a room with
            // a group id are not sent.
            if (!RoomData.getInstance().GetGroupid().equals("")) {
                if(UseMIMC){
                    UserManager.getInstance().sendGroupMsg(Long.parseLong(RoomData.getInstance().GetGroupid()), (SendStr + "&611").getBytes(), "TEXT", true);
                }
                SendToRoom(SendStr + "&611");
            }
        }
    }

    /**
     * 发送同步请求
     *
     * @param UserId   接收请求的用户
     * @param ToUserId
     */
    public static void sendRequestSync(int UserId, int ToUserId) {
        int msgId = (int) (Math.random() * 10000);
        SendSocketData.SyncState aSyncState = new SendSocketData.SyncState();
        // The payload's aUserId holds the UserId parameter, who is also the addressee below, and
        // its UserId field holds ToUserId.
        aSyncState.aUserId = UserId;
        aSyncState.UserId = ToUserId;
        aSyncState.msgId = msgId;
        Gson gson = new Gson();
        String SendStr = gson.toJson(aSyncState);
        if(UseMIMC) {
            UserManager.getInstance().sendMsg("Weiju" + UserId, (SendStr + "&615").getBytes(), "TEXT");
        }
        SendToUser("weiju" + UserId, SendStr + "&615");

    }


    /**
     * 回复同步请求
     *
     * @param roomId
     * @param userId
     * @param playtime
     * @param playstatus 1.1缓冲 2.2缓冲结束  3.3，播放 4.暂停 5.初始化
     * @param nowstatus
     */
    public static void replyRequestSync(int roomId, int userId, int playtime, int playstatus, int nowstatus) {
        int msgId = (int) (Math.random() * 10000);
        // Same payload shape and &611 suffix as sendRoomUserStatus, but addressed to one user
        // instead of the whole room, with a freshly generated msgId.
        String SendStr = "{\"roomId\":" + roomId + ",\"msgId\":" + msgId + ",\"playtime\":" + playtime + ",\"playstatus\":" + playstatus + ",\"nowstatus\":" + nowstatus + ",\"userId\":" + UserInfoData.getInstance().data.userId + ",\"nickname\":" + jsonString(UserInfoData.getInstance().data.nickname) + "}";
        if(UseMIMC) {
            UserManager.getInstance().sendMsg("Weiju" + userId, (SendStr + "&611").getBytes(), "TEXT");
        }
        SendToUser("weiju" + userId, SendStr + "&611");
    }

    /**
     * 发送获取到的状态
     *
     * @param msgId
     */
    public static void SendGetMessageState(int msgId, int ToUserId) {
        SendSocketData.MessageState MsgState = new SendSocketData.MessageState();
        // Acknowledgement with status 1 and a fixed success text that echoes the received msgId
        // back to its sender under the &602 suffix.
        MsgState.status = 1;
        MsgState.msgId = msgId;
        MsgState.msgStr = "发送成功";
        Gson gson = new Gson();
        String SendStr = gson.toJson(MsgState);

        if(UseMIMC) {
            UserManager.getInstance().sendMsg("Weiju" + ToUserId, (SendStr + "&602").getBytes(), "TEXT");
        }
        SendToUser("weiju" + ToUserId, SendStr + "&602");


    }

    /**
     * @param RoomId 房间号
     */
    public static void SendMovieMessage(int CMD, int RoomId, int UserId, String nickname, String movieUrl, String movieName, int fid, int msgId) {
        // Maps the request command to its broadcast code: SEND_SWITCH_MOVIE_CMD (0x1ff) becomes
        // 0x265, sent as "&613", and SEND_ADD_MOVIE_CMD (0x200) becomes 0x266, sent as "&614". Any
        // other value leaves 0, so the suffix is "&0".
        int SendCMD = 0;
        switch (CMD) {
            case SocketService.SEND_SWITCH_MOVIE_CMD:
                SendCMD = RES_SEND_SWITCH_MOVIE_CMD;
                break;
            case SocketService.SEND_ADD_MOVIE_CMD:
                SendCMD = RES_SEND_ADD_MOVIE_CMD;
                break;
        }
        SendSocketData.SocketMovieData movieData = new SendSocketData.SocketMovieData();
        movieData.roomId = RoomId;
        movieData.userId = UserId;
        movieData.nickname = nickname;
        movieData.fid = fid;
        movieData.CMD = SendCMD;
        movieData.movieUrl = movieUrl;
        movieData.movieName = movieName;
        movieData.msgId = msgId;

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String SendStr = gson.toJson(movieData);
        if (RoomData.getInstance().data != null) {
            if (!RoomData.getInstance().GetGroupid().equals("")) {
                if(UseMIMC) {
                    UserManager.getInstance().sendGroupMsg(Long.parseLong("" + RoomData.getInstance().GetGroupid()), (SendStr + "&" + SendCMD).getBytes(), "TEXT", true);
                }
                // The suffix is the decimal form of SendCMD, matching the numeric codes used by
                // the other helpers.
                SendToRoom(SendStr + "&" + SendCMD);
            }
        }
    }

    /**
     * Plain public-field holder; if serialised with Gson, the field names as written, including
     * the capitalised ones, become the JSON keys.
     */
    public static class RoomVideoClass {
        public int Type;
        public int RoomId;
        public String Content;
        public int msgId;
    }

}

/*
 * Wraps the EMClient chat SDK as a single shared manager that starts it, logs the user in and out,
 * manages groups and the blacklist, and sends and receives messages. init2 must run first: it sets
 * the SDK options, adds the message and connection listeners, and registers an incoming-call
 * receiver. The login path is autoLogin, then login2. A successful login sets loggedIn, and
 * incoming chat messages are ignored until it is set. Every message sent carries send_* and rec_*
 * attributes from attachUserInfo, which toConversationBean and the notification code read back.
 * Incoming CMD messages are dispatched by their "cmd" attribute into notifications, room exits or
 * RxBus posts.
 */
package app.chat;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.common.data.BaseApp;
import com.common.data.bean.ChatConversationBean;
import com.common.data.bean.ExitRoomBean;
import com.common.data.bean.HxMessageBean;
import com.common.data.bean.RoomInfoBean;
import com.common.data.bean.UpdateUnReadCount;
import com.common.data.bean.UserBean;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import app.model.bean.CountBean;
import app.util.AppPrefs;
import app.net.ResultCodes;
import app.util.AppInitializer;
import app.util.AppLog;
import app.util.DateUtils;
import app.util.JsonUtils;
import app.util.NotificationHelper;
import app.util.RxBus;
import app.util.TextFormatter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import torvoza.mi.tplayer.ui.player.WjPlayerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Created eagerly, so every caller of getInstance shares the listeners, loggedIn, fallbackId and
 * the unread signal object.
 */
public class HxChatManager {
    public static HxChatManager instance = new HxChatManager();
    /**
     * Set to true only in login2's success callback and to false only in logout2's success
     * callback. onMessageReceived drops every message while it is false.
     */
    private boolean loggedIn;
    private Context appContext;
    /**
     * init2 registers callReceiver only when this differs from the application context. The first
     * call finds it null and registers, and later calls with the same application context skip the
     * registration.
     */
    private Context callContext;   // the context the incoming-call receiver is registered on
    /**
     * Notification id used when an incoming message has no send_userId attribute. Starts at 0 and
     * is advanced by nextFallbackId.
     */
    private int fallbackId = 0;
    /**
     * The same object is reposted over RxBus as a signal to recount unread messages: after login,
     * after a conversation is deleted, and when a message arrives while the home activity is
     * current.
     */
    private UpdateUnReadCount unReadCount = new UpdateUnReadCount();

    public static HxChatManager getInstance() {
        return instance;
    }

    /**
     * Must run before login2 or any send, because it initialises EMClient and attaches the
     * listeners that every incoming message passes through.
     */
    public void init2(Context ctx) {
        appContext = ctx.getApplicationContext();

        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);// 添加好友时需要验证
        options.setAutoTransferMessageAttachments(true);// 设置自动将消息体中的附件传到环信服务器
        options.setAutoDownloadThumbnail(true);// 设置自动将消息的缩略图自动下载到本地

        //初始化环信SDK
        EMClient.getInstance().init(ctx, options);
        EMClient.getInstance().setDebugMode(false);

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().addConnectionListener(connectionListener);
        // Keeps repeated init2 calls from registering callReceiver a second time on the same
        // context.
        if (callContext != appContext) {
            callContext = appContext;
            IntentFilter filter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
            // From API 33 the flagged overload is used. RECEIVER_NOT_EXPORTED limits the receiver
            // to broadcasts sent from inside this app.
            if (Build.VERSION.SDK_INT >= 33) appContext.registerReceiver(callReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            else appContext.registerReceiver(callReceiver, filter);
        }
    }

    /** 来电：回到房间页，由它打开语音通话页 */
    private final BroadcastReceiver callReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start one. SINGLE_TOP with CLEAR_TOP brings an existing WjPlayerActivity forward
            // instead of stacking another. The caller comes from the "from" extra, and callId is
            // -1 when the broadcast carries none.
            context.startActivity(new Intent(context, WjPlayerActivity.class)
                    .putExtra("opt", "audio_call")
                    .putExtra("username", intent.getStringExtra("from"))
                    .putExtra("callId", intent.getLongExtra("callId", -1))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    };

    /**
     * 判断是否为其他进程，如环信进程
     */
    public boolean isOtherProcess() {
        // True when the current pid has no matching process name, or when the name differs from
        // the package name, ignoring case. A process named with a ":suffix" after the package
        // therefore counts as another process.
        String processName = getProcessName(android.os.Process.myPid());
        return processName == null || !processName.equalsIgnoreCase(BaseApp.getInstance().getPackageName());
    }

    /**
     * Walks the running app processes linearly and returns the first name whose pid matches.
     * Returns null when none matches.
     */
    private String getProcessName(int pid) {
        ActivityManager activityManager = (ActivityManager) BaseApp.getInstance().getSystemService(android.content.Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : list) {
            try {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Does nothing without a token. On the io scheduler it first tries to create the account, then
     * logs out any earlier session, and then switches to the main thread and calls login2 without
     * a callback. Errors at any step are only printed.
     */
    public void autoLogin() {
        if (!UserManager.getInstance().hasToken()) {
            return;
        }
        Observable.just(UserManager.getInstance().getUser().userId)
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer userId) throws Exception {
                        // registerAccount catches its own HyphenateException, so an account that
                        // already exists does not stop the chain before login.
                        registerAccount(userId);
                        return userId;
                    }
                })
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer userId) throws Exception {
                        // Runs synchronously on the io thread, so login2 starts only after the
                        // earlier session has ended. The true argument also unbinds the device
                        // from push.
                        EMClient.getInstance().logout(true);
                        return userId;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer userId) throws Exception {
                        login2(userId, null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Logs in as buildUsername(userId), for example "weiju42" for userId 42. On success it loads
     * local groups and conversations, enables offline push, posts the unread signal, sets loggedIn
     * and then forwards to callBack. callBack may be null.
     */
    public void login2(final int userId, final EMCallBack callBack) {
        final String username = buildUsername(userId);
        String pwd = "HX_PASSWORD_PLACEHOLDER";
        EMClient.getInstance().login(username, pwd, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                AppLog.log("login onSuccess： " + username);
                // Loading comes before the unread signal is posted, so subscribers that recount
                // through getUnreadChatCount see the loaded conversations.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // A push failure is only printed and does not stop the login from completing.
                try {
                    EMClient.getInstance().pushManager().enableOfflinePush();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

                RxBus.getInstance().post(unReadCount);
                // Until this point onMessageReceived ignores incoming messages.
                loggedIn = true;

                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // loggedIn is left unchanged on failure, and the code and message are passed to
                // callBack when one is given.
                AppLog.log("login error : i=" + code + ", s=" + message);
                if (callBack != null) {
                    callBack.onError(code, message);
                }
            }
        });
    }

    /**
     * Notifications are cleared at once, but loggedIn becomes false only when the asynchronous
     * logout succeeds. After a failed logout it stays true.
     */
    public void logout2() {
        NotificationHelper.cancelAllNotifications();

        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                loggedIn = false;
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                AppLog.log("loginOut error : i=" + code + ", s=" + message);
            }
        });
    }

    /**
     * createAccount is a blocking call that throws on failure, which is why autoLogin runs this
     * off the main thread. Every failure, including an account that already exists, is only
     * printed.
     */
    private void registerAccount(int userId) {
        try {
            String username = buildUsername(userId);
            String pwd = "HX_PASSWORD_PLACEHOLDER";
            EMClient.getInstance().createAccount(username, pwd);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The true argument also removes the local messages of the conversation. The unread signal is
     * posted afterwards so badges are recounted without it.
     */
    public void deleteConversation2(String username) {
        EMClient.getInstance().chatManager().deleteConversation(username, true);
        RxBus.getInstance().post(unReadCount);
    }

    /**
     * Returns true when the SDK call completes and false on any exception, which is printed.
     */
    public boolean addToBlackList(String username) {
        try {
            EMClient.getInstance().contactManager().addUserToBlackList(username, false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean removeFromBlackList(String username) {
        try {
            EMClient.getInstance().contactManager().removeUserFromBlackList(username);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fetches the blacklist from the server on each call. A false result means either that the
     * name is not listed or that the lookup failed.
     */
    public boolean isInBlackList(String username) {
        try {
            List<String> list = EMClient.getInstance().contactManager().getBlackListFromServer();
            return list != null && list.contains(username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Creates a public open-join group of at most 200 users, with an empty description and reason
     * and no initial members. SDK failures are thrown to the caller, and the new group id is
     * returned.
     */
    public String createGroup2(String groupName) throws HyphenateException {
        EMGroupOptions option = new EMGroupOptions();
        option.maxUsers = 200;
        option.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;

        EMGroup group = EMClient.getInstance().groupManager().createGroup(groupName, "", new String[]{}, "", option);
        return group.getGroupId();
    }

    /**
     * Failures are only printed, so callers cannot tell whether the user was removed.
     */
    public void removeUserFromGroup2(String groupId, int userId) {
        try {
            EMClient.getInstance().groupManager().removeUserFromGroup(groupId, buildUsername(userId));
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike removeUserFromGroup2, this throws SDK failures to the caller.
     */
    public void addUserToGroup(String groupId, int userId) throws HyphenateException {
        EMClient.getInstance().groupManager().addUsersToGroup(groupId, new String[]{buildUsername(userId)});
    }

    /**
     * After joining, sendJoinRoomMessage announces the join to the group held in RoomManager's
     * room info, not to groupId. That room info must therefore already describe this group. A join
     * failure returns false and sends no announcement.
     */
    public boolean joinGroup2(String groupId) {
        try {
            EMClient.getInstance().groupManager().joinGroup(groupId);
            getInstance().sendJoinRoomMessage();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * If leaving fails, it blocks the group's messages instead and still returns true. It returns
     * false only when both calls throw.
     */
    public boolean leaveGroup2(String groupId) {
        try {
            EMClient.getInstance().groupManager().leaveGroup(groupId);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                //退出失败则屏蔽群消息
                EMClient.getInstance().groupManager().blockGroupMessage(groupId);
                return true;
            } catch (HyphenateException e2) {
                e2.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Fills send_* from the current user and sets the rec_* fields to 0 or "", for messages that
     * have no single named recipient.
     */
    public void addSenderInfo(EMMessage message) {
        attachUserInfo(message, 0, "", "", 0);
    }

    /**
     * The body action and the "cmd" attribute both carry 200, which the recipient's onCmdReceived
     * turns into a praise notice naming the type. msgId is the send time in whole seconds.
     */
    public void sendPraiseCmd(int userId, String type) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.addBody(new EMCmdMessageBody(String.valueOf(200)));
        message.setAttribute("cmd", 200);
        message.setAttribute("msgId", System.currentTimeMillis() / 1000);
        message.setAttribute("type", type);

        addSenderInfo(message);

        message.setTo(buildUsername(userId));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Sends cmd 201, which the recipient shows as a follow notice. It needs only send_name, so no
     * type is set.
     */
    public void sendFollowCmd(int userId) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.addBody(new EMCmdMessageBody(String.valueOf(201)));
        message.setAttribute("cmd", 201);
        message.setAttribute("msgId", System.currentTimeMillis() / 1000);

        addSenderInfo(message);

        message.setTo(buildUsername(userId));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Sends cmd 202. The recipient shows a comment notice only when both send_name and type are
     * non-empty.
     */
    public void sendCommentCmd(int userId, String type) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.addBody(new EMCmdMessageBody(String.valueOf(202)));
        message.setAttribute("cmd", 202);
        message.setAttribute("msgId", System.currentTimeMillis() / 1000);
        message.setAttribute("type", type);

        addSenderInfo(message);

        message.setTo(buildUsername(userId));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Sends cmd 203. The recipient increments its stored friend-request count whether or not a
     * notice is shown.
     */
    public void sendFriendRequestCmd(int userId) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.addBody(new EMCmdMessageBody(String.valueOf(203)));
        message.setAttribute("cmd", 203);
        message.setAttribute("msgId", System.currentTimeMillis() / 1000);

        addSenderInfo(message);

        message.setTo(buildUsername(userId));
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * A plain one-to-one text message. The rec_* attributes are filled with the friend's details
     * so that toConversationBean, for this sent message, can show the friend's name and avatar in
     * the sender's list.
     */
    public void sendFriendAcceptedMessage(int userId, String name, String headImg, int vip_type) {
        EMMessage message = EMMessage.createTxtSendMessage("我们已经是好友了，快来聊天吧！", getInstance().buildUsername(userId));
        message.setChatType(EMMessage.ChatType.Chat);
        getInstance().attachUserInfo(message, userId, name, headImg, vip_type);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Requires a current room in RoomManager and a logged-in user, since both are read without
     * null checks. It sends two messages to the room group. The first is CMD 616, which members'
     * onCmdReceived posts to RxBus through its last branch. The second is a text message that
     * stays in the group history.
     */
    public void sendJoinRoomMessage() {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.addBody(new EMCmdMessageBody(String.valueOf(616)));

        RoomInfoBean bean = RoomManager.getInstance().getRoomInfo();
        message.setAttribute("cmd", 616);
        message.setAttribute("msgId", System.currentTimeMillis() / 1000);
        message.setAttribute("roomId", bean.roomId);
        message.setAttribute("content", UserManager.getInstance().getUser().nickname + "加入房间");
        message.setTo(bean.groupid);
        message.setChatType(EMMessage.ChatType.GroupChat);

        getInstance().addSenderInfo(message);
        EMClient.getInstance().chatManager().sendMessage(message);

        EMMessage chatMessage = EMMessage.createTxtSendMessage(UserManager.getInstance().getUser().nickname + "加入房间", bean.groupid);
        chatMessage.setChatType(EMMessage.ChatType.GroupChat);
        getInstance().addSenderInfo(chatMessage);
        EMClient.getInstance().chatManager().sendMessage(chatMessage);
    }

    /**
     * Mirrors sendJoinRoomMessage with the leave text: CMD 616 for live handlers plus a text
     * message for the group history.
     */
    public void sendLeaveRoomMessage() {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.addBody(new EMCmdMessageBody(String.valueOf(616)));

        RoomInfoBean bean = RoomManager.getInstance().getRoomInfo();
        message.setAttribute("cmd", 616);
        message.setAttribute("msgId", System.currentTimeMillis() / 1000);
        message.setAttribute("roomId", bean.roomId);
        message.setAttribute("content", UserManager.getInstance().getUser().nickname + "退出房间");
        message.setTo(bean.groupid);
        message.setChatType(EMMessage.ChatType.GroupChat);

        getInstance().addSenderInfo(message);
        EMClient.getInstance().chatManager().sendMessage(message);

        EMMessage chatMessage = EMMessage.createTxtSendMessage(UserManager.getInstance().getUser().nickname + "退出房间", bean.groupid);
        chatMessage.setChatType(EMMessage.ChatType.GroupChat);
        getInstance().addSenderInfo(chatMessage);
        EMClient.getInstance().chatManager().sendMessage(chatMessage);
    }

    /**
     * Sends a one-to-one custom message with event 601. Its params carry the room id as a string,
     * the room password, the room image from headImage and the text from desc. headImg is the
     * recipient's avatar, stored as rec_headImg. getMessageText shows the content, or "[房间邀请]"
     * when it is empty.
     */
    public void sendRoomInviteMessage(int userId, String name, String headImg, int vip_type, String headImage, String desc) {
        RoomInfoBean bean = RoomManager.getInstance().getRoomInfo();
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody(String.valueOf(601));
        Map<String, String> params = new HashMap<>();
        params.put("roomId", String.valueOf(bean.roomId));
        params.put("roomPwd", bean.pwd);
        params.put("roomImg", headImage);
        params.put("content", desc);
        body.setParams(params);
        message.addBody(body);
        message.setChatType(EMMessage.ChatType.Chat);
        message.setAttribute("cmd", 601);
        message.setTo(getInstance().buildUsername(userId));
        getInstance().attachUserInfo(message, userId, name, headImg, vip_type);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * addSenderInfo sets the rec_* attributes to 0 or "", so it overwrites any rec_* values set on
     * the message beforehand.
     */
    public void sendMessage2(EMMessage message) {
        addSenderInfo(message);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Sends cmd 350 with the current room id to the room group. Members whose current room has
     * that id clear it and leave (see onCmdReceived).
     */
    public void sendRemoveFromRoomCmd() {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.addBody(new EMCmdMessageBody(String.valueOf(350)));
        message.setAttribute("cmd", 350);
        message.setAttribute("roomId", RoomManager.getInstance().getRoomInfo().roomId);
        message.setAttribute("msgId", System.currentTimeMillis() / 1000);
        message.setTo(RoomManager.getInstance().getRoomInfo().groupid);
        message.setChatType(EMMessage.ChatType.GroupChat);

        getInstance().sendMessage2(message);
    }

    /**
     * Only logs connection changes; it has no reconnect or logout handling.
     */
    private EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onDisconnected(int error) {
            AppLog.log("hx onDisconnected -->" + error);
        }

        @Override
        public void onConnected() {
            AppLog.log("hx onConnected");
        }
    };

    /**
     * One object is reused for every message that is not notified, so its message field always
     * holds the latest such message when it is posted.
     */
    private HxMessageBean pendingMessage = new HxMessageBean();
    private EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Messages that arrive before login2 succeeds, or after logout2 succeeds, are neither
            // notified nor posted.
            if (!loggedIn) {
                return;
            }

            //提示新消息
            for (EMMessage message : messages) {
                boolean isRoom = false;

                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    isRoom = true;
                }

                // When activeCount is zero, every message is notified; otherwise shouldNotify
                // decides.
                if (BaseApp.instance.activeCount == 0) {
                    showIncomingMessage(isRoom, message);
                } else {
                    // Group messages are matched by the group id in getTo, and one-to-one messages
                    // by the sender.
                    String checkUserName = isRoom ? message.getTo() : message.getFrom();
                    if (shouldNotify(checkUserName)) {
                        showIncomingMessage(isRoom, message);
                    } else {
                        // Instead of a notification, the message goes over RxBus so the open
                        // screen can show it.
                        pendingMessage.message = message;
                        RxBus.getInstance().post(pendingMessage);
                    }
                }
            }
        }

        // CMD messages are not gated by loggedIn, unlike ordinary messages.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            for (EMMessage cmdMessage : messages) {
                //透传消息
                onCmdReceived(cmdMessage);
            }
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object change) {

        }
    };

    /**
     * The work happens inside map on the main thread; subscribe only triggers it. The text is the
     * sender name, or "对方" when missing, then "：" and the summary from getMessageText. The
     * notification id is send_userId. The fallback argument is evaluated before the call, so
     * fallbackId advances on every notification.
     */
    private void showIncomingMessage(final boolean isRoom, EMMessage message) {
        Single.just(message)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<EMMessage, EMMessage>() {
                    @Override
                    public EMMessage apply(EMMessage message) throws Exception {
                        String send_name = message.getStringAttribute("send_name", "对方");
                        String msg = send_name + "：" + getMessageText(message);
                        NotificationHelper.showMessageNotification(getAppContext(), isRoom ? "房间消息" : "聊天消息", msg, message.getIntAttribute("send_userId", nextFallbackId()), isRoom ? "room" : "chat");
                        return message;
                    }
                })
                .subscribe();
    }

    /**
     * Returns false only when the current activity is one of playerActivityNames and checkUserName
     * equals reservedName. For example, while a player activity with reservedName "weiju7" is
     * open, messages from weiju7 are posted rather than notified. When the home activity is
     * current it also posts the unread signal.
     */
    private boolean shouldNotify(String checkUserName) {
        String currentName = BaseApp.instance.currentActivityName;
        String reservedName = BaseApp.instance.reservedName;

        for (String name : BaseApp.playerActivityNames) {
            if (name.equals(currentName)) {
                if (checkUserName.equals(reservedName)) {
                    return false;
                }
            }
        }

        if (currentName.equals(BaseApp.homeActivityName)) {
            RxBus.getInstance().post(unReadCount);
        }

        return true;
    }

    /**
     * Dispatches on the "cmd" attribute, which is -1 when missing. CODE_422 parses the body action
     * as a CountBean and posts it only when the count is above 0; parse failures are printed. Cmds
     * 200 to 203 show notices only when the required names are present. Cmd 350 acts only for the
     * matching current room. Any other cmd, including 616 and -1, is posted raw to RxBus.
     */
    private void onCmdReceived(EMMessage message) {
        int cmd = message.getIntAttribute("cmd", -1);
        AppLog.log("rec cmd msg: " + cmd);
        if (cmd == ResultCodes.CODE_422) {
            if (message.getBody() instanceof EMCmdMessageBody == false) {
                return;
            }
            try {
                EMCmdMessageBody cmdBody = (EMCmdMessageBody) message.getBody();
                String json = cmdBody.action();
                CountBean countBean = JsonUtils.getInstance().fromJson(json, CountBean.class);
                if (countBean.count > 0) {
                    RxBus.getInstance().post(countBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (cmd == 200) {
            String send_name = message.getStringAttribute("send_name", "");
            String type = message.getStringAttribute("type", "");
            if (TextFormatter.isNotEmpty(send_name) && TextFormatter.isNotEmpty(type)) {
                Single.just(send_name + "赞了你的" + type + ", 快去看看吧！")
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(PraiseNotice.INSTANCE)
                        .subscribe();
            }
        } else if (cmd == 201) {
            String send_name = message.getStringAttribute("send_name", "");
            if (TextFormatter.isNotEmpty(send_name)) {
                Single.just(send_name + "关注了你, 快去看看吧！")
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(FollowNotice.INSTANCE)
                        .subscribe();
            }
        } else if (cmd == 202) {
            String send_name = message.getStringAttribute("send_name", "");
            String type = message.getStringAttribute("type", "");
            if (TextFormatter.isNotEmpty(send_name) && TextFormatter.isNotEmpty(type)) {
                Single.just(send_name + "评论了你的" + type + ", 快去看看吧！")
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(CommentNotice.INSTANCE)
                        .subscribe();
            }
        } else if (cmd == 203) {
            // 好友申请数（我的好友页的“好友验证”角标）
            AppPrefs.getInstance().putInt("TIPS_MY_COUNT_KEY", AppPrefs.getInstance().getInt("TIPS_MY_COUNT_KEY", 0) + 1);
            String send_name = message.getStringAttribute("send_name", "");
            if (TextFormatter.isNotEmpty(send_name)) {
                Single.just(send_name + "申请加你为好友, 快去看看吧！")
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(FriendRequestNotice.INSTANCE)
                        .subscribe();
            }
        } else if (cmd == 350) {
            // A missing roomId gives -1. hasRoom is checked before getRoomInfo, so no room info is
            // read when there is no room.
            int roomId = message.getIntAttribute("roomId", -1);
            if (RoomManager.getInstance().hasRoom() && roomId == RoomManager.getInstance().getRoomInfo().roomId) {
                RoomManager.getInstance().clearRoomId();
                RxBus.getInstance().post(new ExitRoomBean(true));
                Single.just("房主将我移除了房间！")
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(RemovedFromRoomNotice.INSTANCE)
                        .subscribe();
            }
        } else {
            RxBus.getInstance().post(message);
        }
    }

    /**
     * Each notice kind uses a fixed id (200, 201, 202 or 203) and its own last argument, so a
     * later notice of one kind reuses the same id. These functions run on the main thread through
     * observeOn.
     */
    static class PraiseNotice implements Function<String, String> {
        static PraiseNotice INSTANCE = new PraiseNotice();

        @Override
        public String apply(String s) throws Exception {
            NotificationHelper.showMessageNotification(BaseApp.getInstance(), "通知", s, 200, "parse");
            return s;
        }
    }

    static class FollowNotice implements Function<String, String> {
        static FollowNotice INSTANCE = new FollowNotice();

        @Override
        public String apply(String s) throws Exception {
            NotificationHelper.showMessageNotification(BaseApp.getInstance(), "通知", s, 201, "case");
            return s;
        }
    }

    static class CommentNotice implements Function<String, String> {
        static CommentNotice INSTANCE = new CommentNotice();

        @Override
        public String apply(String s) throws Exception {
            NotificationHelper.showMessageNotification(BaseApp.getInstance(), "通知", s, 202, "talk");
            return s;
        }
    }

    static class FriendRequestNotice implements Function<String, String> {
        static FriendRequestNotice INSTANCE = new FriendRequestNotice();

        @Override
        public String apply(String s) throws Exception {
            NotificationHelper.showMessageNotification(BaseApp.getInstance(), "通知", s, 203, "friend");
            return s;
        }
    }

    /**
     * Shows the removal text as a toast rather than a notification.
     */
    static class RemovedFromRoomNotice implements Function<String, String> {
        static RemovedFromRoomNotice INSTANCE = new RemovedFromRoomNotice();

        @Override
        public String apply(String s) throws Exception {
            AppInitializer.showToast(s);
            return s;
        }
    }

    /**
     * Post-increment: the first call returns 0, the next returns 1, and so on.
     */
    private int nextFallbackId() {
        return fallbackId++;
    }

    private Context getAppContext() {
        return appContext;
    }

    /**
     * Sums the unread counts of one-to-one conversations, skipping the conversation with the
     * user's own username. Group chats are left out. For example, chats with 3 and 2 unread plus a
     * group with 5 unread give 5. It returns 0 without a token.
     */
    public int getUnreadChatCount() {
        if (!UserManager.getInstance().hasToken()) {
            return 0;
        }
        Collection<EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations().values();
        String ownUserName = buildUsername(UserManager.getInstance().getUser().userId);
        int count = 0;
        for (EMConversation conversation : conversations) {
            if (conversation.conversationId().equals(ownUserName)) {
                continue;
            }
            if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    /**
     * Builds one bean per one-to-one conversation that has a last message, skipping the user's own
     * conversation, in the map's iteration order without sorting. It returns an empty list without
     * a token.
     */
    public List<ChatConversationBean> getChatConversations() {
        List<ChatConversationBean> result = new ArrayList<>();
        if (!UserManager.getInstance().hasToken()) {
            return result;
        }
        String ownUserName = getInstance().buildUsername(UserManager.getInstance().getUser().userId);
        Collection<EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations().values();
        for (EMConversation conversation : conversations) {
            if (conversation.conversationId().equals(ownUserName)) {
                continue;
            }
            if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                EMMessage last = conversation.getLastMessage();
                if (last != null) {
                    ChatConversationBean bean = getInstance().toConversationBean(last);
                    if (bean != null) {
                        bean.unReadCount = conversation.getUnreadMsgCount();
                        result.add(bean);
                    }
                }
            }
        }
        return result;
    }

    /**
     * The SDK username for an app user id, such as "weiju42" for 42. getOwnUsername builds the
     * same format, so both must change together.
     */
    public String buildUsername(int userId) {
        return "weiju" + userId;
    }

    /**
     * Returns null for a null message or body. The message direction decides which side's
     * attributes are read, so the bean always describes the other party. The name falls back to
     * the user id as text, such as "0" when no attributes were set. sendTemp keeps milliseconds,
     * while formatRelativeTime is given seconds.
     */
    public ChatConversationBean toConversationBean(EMMessage message) {
        if (message == null || message.getBody() == null) {
            return null;
        }
        ChatConversationBean bean = new ChatConversationBean();
        bean.message = getInstance().getMessageText(message);
        bean.sendTemp = message.getMsgTime();
        bean.temp = DateUtils.formatRelativeTime(message.getMsgTime() / 1000);
        bean.isFromKuoLie = message.getBooleanAttribute("isFromKuoLie", false);
        bean.isTxt = message.getBody() instanceof EMTextMessageBody;

        if (message.direct() == EMMessage.Direct.SEND) {
            bean.userId = message.getIntAttribute("rec_userId", 0);
            bean.name = message.getStringAttribute("rec_name", bean.userId + "");
            bean.vipType = message.getIntAttribute("rec_vipType", 0);
            bean.headImg = message.getStringAttribute("rec_headImg", "");
            bean.chatUserName = message.getTo();
        } else {
            bean.userId = message.getIntAttribute("send_userId", 0);
            bean.name = message.getStringAttribute("send_name", bean.userId + "");
            bean.vipType = message.getIntAttribute("send_vipType", 0);
            bean.headImg = message.getStringAttribute("send_headImg", "");
            bean.chatUserName = message.getFrom();
        }

        return bean;
    }

    /**
     * Text bodies are returned verbatim; voice, video and image bodies get bracketed labels. A
     * custom body with cmd 601 gives its content, or "[房间邀请]" when the content is empty. Every
     * other body, including other custom ones, falls through to body.toString(). A null message or
     * body gives null.
     */
    public String getMessageText(EMMessage message) {
        if (message == null || message.getBody() == null) {
            return null;
        }
        EMMessageBody body = message.getBody();
        if (body instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) body).getMessage();
        } else if (body instanceof EMVoiceMessageBody) {
            return "[" + "语音" + "]";
        } else if (body instanceof EMVideoMessageBody) {
            return "[" + "视频" + "]";
        } else if (body instanceof EMImageMessageBody) {
            return "[" + "图片" + "]";
        } else if (body instanceof EMCustomMessageBody) {
            if (message.getIntAttribute("cmd", -1) == 601) {
                String content = ((EMCustomMessageBody) body).getParams().get("content");
                return TextUtils.isEmpty(content) ? "[房间邀请]" : content;
            }
        }
        return body.toString();
    }

    /**
     * Builds the same format as buildUsername for the logged-in user. It reads getUser without a
     * token check.
     */
    public String getOwnUsername() {
        return "weiju" + UserManager.getInstance().getUser().userId;
    }

    /**
     * Does nothing without a token, leaving the message without send_* and rec_* attributes;
     * toConversationBean then falls back to user id 0. The user's vip_mode is stored as
     * send_vipType. These eight attributes are the ones that toConversationBean and
     * showIncomingMessage read back.
     */
    public void attachUserInfo(EMMessage message, int rec_userId, String rec_name, String rec_headImg, int rec_vipType) {
        if (!UserManager.getInstance().hasToken()) {
            return;
        }
        UserBean user = UserManager.getInstance().getUser();
        message.setAttribute("send_name", user.nickname);
        message.setAttribute("send_userId", user.userId);
        message.setAttribute("send_headImg", user.headImg);
        message.setAttribute("send_vipType", user.vip_mode);
        message.setAttribute("rec_userId", rec_userId);
        message.setAttribute("rec_name", rec_name);
        message.setAttribute("rec_headImg", rec_headImg);
        message.setAttribute("rec_vipType", rec_vipType);
    }
}

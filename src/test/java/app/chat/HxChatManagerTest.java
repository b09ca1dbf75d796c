/*
 * Drives two users through one shared HxChatManager by switching the signed-in user with
 * ServerCall and logging chat in again. Each switch is followed by chatLogin, and conversations
 * and unread counts are checked only after waitFor has idled the main looper. The first test
 * relays a private text and the reply sent on friend acceptance. The second creates a group, has a
 * member join, and checks group messages in both directions.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.common.data.bean.ChatConversationBean;
import com.common.data.bean.RoomInfoBean;
import com.common.data.bean.UpdateUnReadCount;
import com.common.data.bean.UserBean;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.data.api.ServerCall;
import app.util.NotificationHelper;
import app.util.RxBus;
import io.reactivex.disposables.Disposable;

/** Private and room chat between two users, through HxChatManager and the stand-in server's chat relay. */
@RunWith(RobolectricTestRunner.class)
public class HxChatManagerTest {
    /**
     * A singleton, so every test and every user switch shares the same instance.
     */
    private final HxChatManager hx = HxChatManager.getInstance();

    @Before
    public void start() throws Exception {
        ServerCall.server();
        NotificationHelper.manager = null;   // each test has its own system services
        // Runs before each test, so the manager is bound to that test's application.
        hx.init2(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        // Logging out after each test means the next test starts without a chat session.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void twoUsersExchangeTextMessages() throws Exception {
        // Signing up sets the current user, so b is created first and a, signed up last, is the
        // sender.
        UserBean b = ServerCall.signUp("13900000002");
        UserBean a = ServerCall.signUp("13900000001");
        chatLogin();
        // as the chat screen sends: text, the peer's info, then the SDK
        EMMessage hi = EMMessage.createTxtSendMessage("你好", hx.buildUsername(b.userId));
        // Attaches b's details to a's message.
        hx.attachUserInfo(hi, b.userId, b.nickname, b.headImg, b.vip_mode);
        EMClient.getInstance().chatManager().sendMessage(hi);

        ServerCall.logIn("13900000002");
        chatLogin();
        // b's unread count reaching 1 shows the message was delivered to b.
        waitFor(() -> hx.getUnreadChatCount() == 1);
        ChatConversationBean fromA = hx.getChatConversations().get(0);
        assertEquals("你好", fromA.message);
        assertEquals(a.userId, fromA.userId);
        assertEquals(hx.buildUsername(a.userId), fromA.chatUserName);
        // The incoming message must also raise exactly one system notification.
        waitFor(() -> notifications() == 1);
        // Sent as b, so a will receive it.
        hx.sendFriendAcceptedMessage(a.userId, a.nickname, a.headImg, a.vip_mode);

        ServerCall.logIn("13900000001");
        chatLogin();
        waitFor(() -> hx.getUnreadChatCount() == 1);
        ChatConversationBean withB = hx.getChatConversations().get(0);
        assertEquals("我们已经是好友了，快来聊天吧！", withB.message);
        assertEquals(b.userId, withB.userId);
        EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(hx.buildUsername(b.userId));
        // Loads from the start of a's local history; a's own message comes first and the reply
        // second.
        List<EMMessage> both = conversation.loadMoreMsgFromDB("", 20);
        assertEquals(EMMessage.Direct.SEND, both.get(0).direct());
        assertEquals(EMMessage.Direct.RECEIVE, both.get(1).direct());
    }

    @Test
    public void roomMessagesReachTheMembers() throws Exception {
        UserBean owner = ServerCall.signUp("13900000011");
        chatLogin();
        // Created while the owner is the current user, so the owner owns the group.
        String groupId = hx.createGroup2("放映厅");
        RoomInfoBean room = new RoomInfoBean();
        room.roomId = 11;
        room.groupid = groupId;
        // Sets the room that owns this group as the current room.
        RoomManager.getInstance().setRoomInfo(room);

        UserBean member = ServerCall.signUp("13900000012");
        chatLogin();
        assertTrue(hx.joinGroup2(groupId));

        ServerCall.logIn("13900000011");
        AtomicInteger joinCmd = new AtomicInteger();
        // Subscribed before chatLogin, so a message posted during login is not missed.
        Disposable cmds = RxBus.getInstance().toObservable(EMMessage.class).subscribe(m -> joinCmd.set(m.getIntAttribute("cmd", 0)));
        chatLogin();
        // Waits until a message whose cmd attribute is 616 reaches RxBus; the member's join
        // arrives this way.
        waitFor(() -> joinCmd.get() == 616);
        cmds.dispose();
        EMConversation ownerRoom = EMClient.getInstance().chatManager().getAllConversations().get(groupId);
        // The join text is the member's nickname followed by a fixed suffix.
        assertEquals(member.nickname + "加入房间", text(ownerRoom.getLastMessage()));
        EMMessage hello = EMMessage.createTxtSendMessage("开始放映了", groupId);
        // Without the group chat type the message would be sent as a private chat to an id that is
        // a group.
        hello.setChatType(EMMessage.ChatType.GroupChat);
        hx.sendMessage2(hello);
        // the owner cannot leave the group it made: its messages are blocked instead
        assertTrue(hx.leaveGroup2(groupId));

        ServerCall.logIn("13900000012");
        chatLogin();
        waitFor(() -> EMClient.getInstance().chatManager().getAllConversations().get(groupId).getUnreadMsgCount() == 1);
        EMMessage received = EMClient.getInstance().chatManager().getAllConversations().get(groupId).getLastMessage();
        assertEquals("开始放映了", text(received));
        // The sender's user id arrives as a message attribute.
        assertEquals(owner.userId, received.getIntAttribute("send_userId", 0));
        EMMessage reply = EMMessage.createTxtSendMessage("来了", groupId);
        reply.setChatType(EMMessage.ChatType.GroupChat);
        hx.sendMessage2(reply);

        ServerCall.logIn("13900000011");
        chatLogin();
        // The check here is that nothing new arrives, which waitFor cannot wait on, so a fixed
        // pause is used.
        Thread.sleep(1500);
        // The owner's last message is still its own, so the member's reply did not reach it.
        assertEquals("开始放映了", text(EMClient.getInstance().chatManager().getAllConversations().get(groupId).getLastMessage()));
    }

    /** Logs the user of UserManager into chat as the app does on start, and waits for it. */
    private void chatLogin() throws Exception {
        // The chat login is treated as done once an unread count update is posted.
        AtomicBoolean in = new AtomicBoolean();
        // Subscribing before autoLogin keeps an early event from being missed.
        Disposable d = RxBus.getInstance().toObservable(UpdateUnReadCount.class).subscribe(x -> in.set(true));
        hx.autoLogin();
        waitFor(in::get);
        d.dispose();
    }

    private static String text(EMMessage m) {
        // Assumes a text body; any other body type throws a ClassCastException.
        return ((EMTextMessageBody) m.getBody()).getMessage();
    }

    private static int notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Counts every notification posted in this test's application, read through Robolectric's
        // shadow.
        return shadowOf(nm).getAllNotifications().size();
    }

    private static void waitFor(BooleanSupplier ok) throws Exception {
        // Waits at most 500 rounds of about 20 ms each, roughly 10 seconds, idling the main looper
        // each round so posted callbacks run.
        for (int i = 0; i < 500 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more, so a timeout fails the test.
        assertTrue(ok.getAsBoolean());
    }
}

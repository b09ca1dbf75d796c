/*
 * Plays several phones in one process by switching sessions. ServerCall.signUp, logIn and phoneOf
 * set whose session is current, and home or openRoom bring that user's chat up. The log-in is
 * signalled by an UpdateUnReadCount event on RxBus, which chatLoggedIn waits for. Messages sent to
 * a user who is out wait on the relay and arrive when that user comes back. Screens are real
 * activities built by Robolectric; helpers find the chat input bar and message list by class and
 * drive them with clicks. tearDown ends the chat session and drops the room after each test.
 */
package torvoza.mi.tplayer.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.common.data.bean.RoomInfoBean;
import com.common.data.bean.UpdateUnReadCount;
import com.common.data.bean.UserBean;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.binding2.EditProfileBindingImpl;
import app.chat.HxChatManager;
import app.chat.RoomManager;
import app.chat.UserManager;
import app.data.api.ServerCall;
import app.player.PlayerManager;
import app.util.RxBus;
import cn.smssdk.SMSSDK;
import io.reactivex.disposables.Disposable;
import torvoza.mi.tplayer.Launcher;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.home.HomeActivity;
import torvoza.mi.tplayer.ui.login.RegisterActivity;
import torvoza.mi.tplayer.ui.player.WjPlayerActivity;

/**
 * Private and room chat through the chat and room screens, and the chat log-in of every way into
 * the app, against the stand-in server and its chat relay. One process plays both phones in turn:
 * a user's messages wait on the relay while the other one is in. Run with
 * -Drobolectric.graphicsMode=NATIVE to have target/chat-screen.png and target/room-screen.png drawn
 * (an annotation would start a second sandbox, and with it a second stand-in server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatScreensTest {

    @Before
    public void setUp() throws Exception {
        Launcher.useStandInServer();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Ends the chat session and clears the room id even after a failed test, so the next test
     * starts with neither.
     */
    @After
    public void tearDown() {
        EMClient.getInstance().logout(true);
        RoomManager.get().clearRoomId();
    }

    /**
     * b signs up and goes home first and a second, so a's session is current when the room is
     * created and the chat opened.
     */
    @Test
    public void twoUsersChatWithTextAndPicturesAndTheInvitationOpensTheRoom() throws Exception {
        UserBean b = ServerCall.signUp("13900000191");
        home();
        UserBean a = ServerCall.signUp("13900000192");
        home();
        // Kept so the room the invitation opens can be compared with the one a created.
        int roomId = createRoom("一起看").roomId;
        Activity toB = chatWith(b);
        send(toB, "你好");
        sendPicture(toB);
        // what the room's invite sheet sends for a friend
        HxChatManager.getInstance().sendRoomInviteMessage(b.userId, b.nickname, b.headImg, b.vip_mode, "", "来看电影");

        // b's phone: logging in and opening home brings the messages that waited on the relay.
        switchTo("13900000191");
        Activity chat = chatWith(a);
        // Three rows in send order: the text, the picture and the invitation.
        assertTrue(Launcher.runUntil(() -> rows(chat).size() == 3, 15000));
        assertEquals("你好", text(rows(chat).get(0)));
        // The received picture points at an uploaded address containing /files/ rather than at the
        // sender's local file.
        assertTrue(((EMImageMessageBody) rows(chat).get(1).getBody()).getRemoteUrl().contains("/files/"));
        send(chat, "收到");
        sendPicture(chat);
        // A second for the reply and the picture to go out before the screen is drawn.
        Launcher.runUntil(() -> false, 1000);
        Launcher.screenshot(chat, new File("target/chat-screen.png"));
        assertTrue(Launcher.visibleTexts(chat).contains("收到"));
        // Row 2 is the invitation; tapping it starts the room screen and sets the invited room in
        // RoomManager.
        row(chat, 2).performClick();
        assertTrue(Launcher.runUntil(() -> started(chat, WjPlayerActivity.class), 15000));
        assertEquals(roomId, RoomManager.get().getRoomInfo().roomId);

        RoomManager.get().clearRoomId();
        switchTo("13900000192");
        Activity back = chatWith(b);
        // Five rows: a's own three plus b's two replies, so index 3 is the text reply and index 4
        // the picture, received.
        assertTrue(Launcher.runUntil(() -> rows(back).size() == 5, 15000));
        assertEquals("收到", text(rows(back).get(3)));
        assertEquals(EMMessage.Direct.RECEIVE, rows(back).get(4).direct());
        assertTrue(rows(back).get(4).getBody() instanceof EMImageMessageBody);
    }

    /**
     * The member enters and opens the room, which joins its chat, then leaves the screen. The
     * owner then sends a message and sets the speed to 1.5. The member reopens and must get both.
     */
    @Test
    public void roomChatAndTheOwnersSpeedReachTheMember() throws Exception {
        ServerCall.signUp("13900000193");
        home();
        RoomInfoBean room = createRoom("放映厅");
        ServerCall.signUp("13900000194");
        home();
        ServerCall<RoomInfoBean> entered = new ServerCall<RoomInfoBean>() {};
        ServerCall.rooms().enterRoom(room.roomId, "", entered);
        // Sets the room the member's screen opens; entered.value is stored again for the third
        // turn.
        RoomManager.get().setRoomInfo(entered.await());
        ActivityController<WjPlayerActivity> member = openRoom();   // joins the room's chat group
        assertTrue(Launcher.runUntil(() -> rows(member.get()).size() == 1, 15000));
        // The member's screen is taken down before the owner's phone takes over.
        member.pause().stop().destroy();

        EMClient.getInstance().logout(true);
        ServerCall.logIn("13900000193");
        // The owner's phone holds the room as created, not as the member entered it.
        RoomManager.get().setRoomInfo(room);
        ActivityController<WjPlayerActivity> owner = openRoom();
        send(owner.get(), "开始放映了");
        owner.get().findViewById(R.id.cs).performClick();   // the player's speed button
        assertTrue(Launcher.runUntil(() -> owner.get().getSupportFragmentManager().findFragmentByTag("SelectSpeedDialog") != null, 5000));
        DialogFragment speeds = (DialogFragment) owner.get().getSupportFragmentManager().findFragmentByTag("SelectSpeedDialog");
        RecyclerView list = (RecyclerView) Launcher.find(speeds.getDialog().getWindow().getDecorView(), RecyclerView.class);
        // A RecyclerView has holders only for laid-out rows, so position 4 is scrolled to before
        // it is looked up.
        list.scrollToPosition(4);
        assertTrue(Launcher.runUntil(() -> list.findViewHolderForAdapterPosition(4) != null, 5000));
        list.findViewHolderForAdapterPosition(4).itemView.performClick();   // 1.5倍
        // The owner sees a notice containing 播放速度设置为1.5 once the speed is sent.
        assertTrue(Launcher.runUntil(() -> Launcher.visibleTexts(owner.get()).stream().anyMatch(t -> t.contains("播放速度设置为1.5")), 15000));
        owner.pause().stop().destroy();

        EMClient.getInstance().logout(true);
        ServerCall.logIn("13900000194");
        RoomManager.get().setRoomInfo(entered.value);
        ActivityController<WjPlayerActivity> again = openRoom();
        // The speed reaches the member's player when his room screen opens again.
        assertTrue(Launcher.runUntil(() -> PlayerManager.getInstance().getSpeed() == 1.5f, 15000));
        assertTrue(Launcher.runUntil(() -> Launcher.visibleTexts(again.get()).contains("开始放映了"), 15000));
        Launcher.screenshot(again.get(), new File("target/room-screen.png"));
        // the player, the chat and its input bar are on screen together
        View player = PlayerManager.getInstance().getPlayerView();
        // The EditText inside the chat input menu, not any other field on the screen.
        EditText input = (EditText) Launcher.find(Launcher.find(again.get().getWindow().getDecorView(), EaseChatInputMenu.class), EditText.class);
        assertTrue(player.isShown() && player.getHeight() > 0);
        assertTrue(input.isShown() && input.getHeight() > 0);
        int[] at = new int[2];
        input.getLocationInWindow(at);
        // The input's bottom edge must be within the window: on this 640 dp xhdpi screen the
        // window is at most 1280 px tall, so at[1] + height must not pass its height.
        assertTrue(at[1] + input.getHeight() <= again.get().getWindow().getDecorView().getHeight());
        again.pause().stop().destroy();
    }

    /**
     * The owner removes a member from the room's member list, then sends a message; on his phone
     * the kicked member must get the removal toast and no notification of that message.
     */
    @Test
    public void aKickedMemberGetsNoMoreOfTheRoomsMessages() throws Exception {
        ServerCall.signUp("13910001101");
        home();
        RoomInfoBean room = createRoom("清场厅");
        UserBean kicked = ServerCall.signUp("13910001102");
        home();
        // The member enters and opens the room once, so he is in its chat group before the kick.
        RoomInfoBean entered = enterAndOpen(room);

        phoneOf("13910001101", room);
        ActivityController<WjPlayerActivity> owner = openRoom();
        RecyclerView users = owner.get().findViewById(R.id.ru);   // the room's members over the player
        assertTrue(Launcher.runUntil(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2, 15000));
        // Takes the member list's order from RoomManager.users: when the first user is the kicked
        // one the row is 0, otherwise 1.
        int at = RoomManager.get().users.get(0).userId == kicked.userId ? 0 : 1;
        users.scrollToPosition(at);
        assertTrue(Launcher.runUntil(() -> users.findViewHolderForAdapterPosition(at) != null, 5000));
        // A long press on a member row brings up the confirmation dialog polled for below.
        users.findViewHolderForAdapterPosition(at).itemView.performLongClick();
        assertTrue(Launcher.runUntil(() -> Launcher.shownDialog() != null && Launcher.shownDialog().findViewById(R.id.left_button) != null, 5000));
        Launcher.shownDialog().findViewById(R.id.left_button).performClick();   // 确定要将…移出房间吗？ 确定
        // The list drops from 2 to 1 once the kick goes through.
        assertTrue(Launcher.runUntil(() -> users.getAdapter().getItemCount() == 1, 15000));
        assertTrue(Launcher.runUntil(() -> ShadowToast.showedToast("移出成功！"), 15000));   // the kick's answer, which sends him the 350
        // Sent after the kick; the kicked member must not be told of it.
        send(owner.get(), "散场了");
        owner.pause().stop().destroy();

        phoneOf("13910001102", entered);   // his phone was in the room
        home();
        assertTrue(Launcher.runUntil(() -> ShadowToast.showedToast("房主将我移除了房间！"), 15000));
        // A second more so a late notification would be posted before the check.
        Launcher.runUntil(() -> false, 1000);
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification posted in this test is checked, not only the last one.
        for (Notification n : shadowOf(notices).getAllNotifications())
            assertFalse(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("散场了"));
    }

    /**
     * A member leaves the room's chat while the owner's room screen stays open; once the owner's
     * chat is back, his member list must drop to one. The reopened screen must show the leave
     * line.
     */
    @Test
    public void theOwnersMemberListReloadsWhenAMemberLeaves() throws Exception {
        ServerCall.signUp("13910001103");
        home();
        RoomInfoBean room = createRoom("告别厅");
        UserBean leaving = ServerCall.signUp("13910001104");
        home();
        RoomInfoBean entered = enterAndOpen(room);

        phoneOf("13910001103", room);
        ActivityController<WjPlayerActivity> owner = openRoom();
        RecyclerView users = owner.get().findViewById(R.id.ru);
        // Both owner and member are listed before the member leaves.
        assertTrue(Launcher.runUntil(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2, 15000));

        phoneOf("13910001104", entered);
        home();
        ServerCall<Object> left = new ServerCall<Object>() {};
        ServerCall.rooms().connectChat(entered.groupid, left);   // his room tag's 退出
        left.await();

        phoneOf("13910001103", room);
        // phoneOf only ended the chat session, so the owner's chat is logged in again here; his
        // screen stayed open the whole time.
        HxChatManager.getInstance().login2(UserManager.get().getUser().userId, null);   // the owner's phone back on the chat
        assertTrue(Launcher.runUntil(() -> users.getAdapter().getItemCount() == 1, 15000));
        owner.pause().stop().destroy();
        // this one process logged his chat out meanwhile, so his screen, opened again, shows the room's chat as it now is
        ActivityController<WjPlayerActivity> again = openRoom();
        // The leave line is the member's nickname followed by 退出房间.
        assertTrue(Launcher.runUntil(() -> Launcher.visibleTexts(again.get()).contains(leaving.nickname + "退出房间"), 15000));
        if (Launcher.shownDialog() != null) Launcher.shownDialog().dismiss();   // the player's mobile-network warning, set aside to see the chat
        Launcher.screenshot(again.get(), new File("target/member-left-screen.png"));
        again.pause().stop().destroy();
    }

    /**
     * Registers through the sign-up form as a person would, then sends a message from the new
     * account. The friend, once back, must have it as one unread chat.
     */
    @Test
    public void aNewlyRegisteredUsersMessagesArrive() throws Exception {
        SMSSDK.unregisterAllEventHandler();   // screens of earlier tests stay undestroyed, their SMS handlers with them
        UserBean friend = ServerCall.signUp("13900000195");
        home();
        EMClient.getInstance().logout(true);
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The form's binding is taken from the content view's first child; its fields are the
        // form's inputs and buttons.
        EditProfileBindingImpl form = DataBindingUtil.getBinding(((android.view.ViewGroup) register.findViewById(android.R.id.content)).getChildAt(0));
        form.mMobileInput.setText("13900000196");
        // Tapping mTimeView asks for the SMS code, which the test waits for through getCodeSent.
        form.mTimeView.performClick();
        assertTrue(Launcher.runUntil(((RegisterActivity) register)::getCodeSent, 10000));   // the SMS service said it sent one
        form.mCodeInput.setText(ServerCall.server.lastSmsCode("13900000196"));
        form.firstEdit.setText("secret1");
        form.secondEdit.setText("secret1");
        // mLabelView submits the filled-in form.
        form.mLabelView.performClick();
        assertTrue(Launcher.runUntil(() -> started(register, HomeActivity.class), 15000));
        assertTrue(register.isFinishing());   // back from home doesn't return to the filled-in form
        // Home is opened inside chatLoggedIn, so the log-in signal is listened for before the
        // screen starts its chat log-in.
        chatLoggedIn(() -> Launcher.open(Launcher.nextStarted(register)));
        send(chatWith(friend), "我注册好了");

        switchTo("13900000195");
        // The friend's phone: exactly one unread chat, whose first conversation's last message is
        // the one sent.
        assertTrue(Launcher.runUntil(() -> HxChatManager.getInstance().getUnreadChatCount() == 1, 15000));
        assertEquals("我注册好了", HxChatManager.getInstance().getChatConversations().get(0).message);
    }

    /**
     * A message waits on the relay while its receiver is out. A fresh start with his stored
     * session, through the splash to Home, must pick it up.
     */
    @Test
    public void aStoredSessionGetsTheMessagesSentMeanwhile() throws Exception {
        UserBean stored = ServerCall.signUp("13900000197");
        home();
        ServerCall.signUp("13900000198");
        home();
        send(chatWith(stored), "在吗");

        EMClient.getInstance().logout(true);
        ServerCall.logIn("13900000197");
        // A fresh UserManager reads the stored session as a new process would.
        UserManager.instance = new UserManager();   // a new process reads the stored session
        ServerCall.server().setVersion("115", 0);
        // Stores the consent flag for version 115, so the splash shows no consent dialog and goes
        // on to Home.
        app.util.AppPrefs.get().putBoolean("privatePolicy_115", true);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE");
        Activity splash = Launcher.launch();
        assertTrue(Launcher.runUntil(() -> started(splash, HomeActivity.class), 15000));
        Launcher.open(Launcher.nextStarted(splash));
        // The message sent meanwhile arrives after Home's chat log-in.
        assertTrue(Launcher.runUntil(() -> HxChatManager.getInstance().getUnreadChatCount() == 1, 15000));
        assertEquals("在吗", HxChatManager.getInstance().getChatConversations().get(0).message);
    }

    /**
     * Sends a message to user 28 and expects a reply. It then compares the horizontal positions of
     * the two rows' head images.
     */
    @Test
    public void theCustomerServiceRepliesOnTheLeftOfTheUsersOwnMessage() throws Exception {
        ServerCall.signUp("1394000110");
        ServerCall<UserBean> service = new ServerCall<UserBean>() {};
        ServerCall.users().getUserInfo(28, service);
        HxChatActivity.Companion.launch(RuntimeEnvironment.getApplication(), service.await());   // user 28 opens in the auto-reply chat
        Activity chat = Launcher.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        send(chat, "你好");
        RecyclerView list = (RecyclerView) Launcher.find(chat.getWindow().getDecorView(), RecyclerView.class);
        // Waits for the second row, the reply, and for layout to settle, so the positions read
        // below are final.
        assertTrue(Launcher.runUntil(() -> list.findViewHolderForAdapterPosition(1) != null && !list.isLayoutRequested(), 15000));
        Launcher.screenshot(chat, new File("target/auto-chat.png"));
        int[] mine = new int[2], reply = new int[2];
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.head_view).getLocationInWindow(mine);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.head_view).getLocationInWindow(reply);
        // The user's own head sits further right than the reply's.
        assertTrue(mine[0] > reply[0]);
    }

    // ------------------------------------------------------------------ steps of a person

    /** Opens the home screen, every way into the app ends there, and waits for its chat log-in. */
    private static void home() throws Exception {
        chatLoggedIn(() -> Robolectric.buildActivity(HomeActivity.class).setup());
    }

    /**
     * Like Runnable, but able to throw checked exceptions, so Robolectric setup and Launcher.open
     * calls fit.
     */
    private interface Step {
        void run() throws Exception;
    }

    /**
     * Subscribes before the step runs, so an UpdateUnReadCount posted while it runs still counts.
     * It then waits up to 15 seconds and disposes the listener.
     */
    private static void chatLoggedIn(Step step) throws Exception {
        AtomicBoolean in = new AtomicBoolean();
        Disposable d = RxBus.getInstance().toObservable(UpdateUnReadCount.class).subscribe(x -> in.set(true));
        step.run();
        assertTrue(Launcher.runUntil(in::get, 15000));
        d.dispose();
    }

    /** The other phone: that user logs in (in no room) and opens the home screen. */
    private static void switchTo(String phone) throws Exception {
        ServerCall.logIn(phone);
        RoomManager.get().clearRoomId();
        home();
    }

    /** A room made as the create-room screen makes it: its chat group, then the room. */
    private static RoomInfoBean createRoom(String name) throws Exception {
        // The chat group comes first because creating the room takes its id.
        String groupId = HxChatManager.getInstance().createGroup2(name);
        ServerCall<RoomInfoBean> created = new ServerCall<RoomInfoBean>() {};
        ServerCall.rooms().createRoom(name, "http://films.test/a.m3u8", "", 8, "", groupId, 10, created);
        // The creator is now in the new room, as the owner would be after the create-room screen.
        RoomManager.get().setRoomInfo(created.await());
        return created.value;
    }

    /**
     * The extras name the peer; the input menu appearing is taken as the sign that the screen is
     * built.
     */
    private static Activity chatWith(UserBean peer) throws Exception {
        Activity chat = Launcher.open(new Intent(RuntimeEnvironment.getApplication(), HxChatActivity.class)
                .putExtra("userId", peer.userId).putExtra("userName", peer.nickname).putExtra("headImg", peer.headImg));
        assertTrue(Launcher.runUntil(() -> Launcher.find(chat.getWindow().getDecorView(), EaseChatInputMenu.class) != null, 5000));
        return chat;
    }

    /** That user's phone: the other one leaves the chat, this one's session is in, in that room. */
    private static void phoneOf(String phone, RoomInfoBean room) throws Exception {
        // Only the chat session is ended here; callers follow with home, openRoom or an explicit
        // login2 to bring chat back.
        EMClient.getInstance().logout(true);
        ServerCall.logIn(phone);
        RoomManager.get().setRoomInfo(room);
    }

    /** The member enters the room and opens it, which joins its chat group (his join line shows), then closes it. */
    private static RoomInfoBean enterAndOpen(RoomInfoBean room) throws Exception {
        // Enters through the server first, so the stored room info is the one the member got on
        // entering.
        ServerCall<RoomInfoBean> entered = new ServerCall<RoomInfoBean>() {};
        ServerCall.rooms().enterRoom(room.roomId, "", entered);
        RoomManager.get().setRoomInfo(entered.await());
        ActivityController<WjPlayerActivity> member = openRoom();
        assertTrue(Launcher.runUntil(() -> rows(member.get()).size() == 1, 15000));
        member.pause().stop().destroy();
        return entered.value;
    }

    /**
     * setup drives create, start and resume. The controller is returned so callers can pause, stop
     * and destroy the screen before switching phones.
     */
    private static ActivityController<WjPlayerActivity> openRoom() throws Exception {
        ActivityController<WjPlayerActivity> room = Robolectric.buildActivity(WjPlayerActivity.class).setup();
        assertTrue(Launcher.runUntil(() -> Launcher.find(room.get().getWindow().getDecorView(), EaseChatInputMenu.class) != null, 15000));
        return room;
    }

    /** Types into the chat's input bar and taps send. */
    private static void send(Activity screen, String words) {
        // The input bar is found by class on the whole window, so the chat screen and the room
        // screen are both covered.
        View bar = Launcher.find(screen.getWindow().getDecorView(), EaseChatInputMenu.class);
        ((EditText) Launcher.find(bar, EditText.class)).setText(words);
        button(bar, "发送").performClick();
        // Runs the main looper's queued work, so the send has gone through the screen before this
        // returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** "+", "图片", then the picker answers with one picture. */
    private static void sendPicture(Activity screen) throws Exception {
        // Taps + and then 图片, expecting the screen to start a picker for a result.
        View bar = Launcher.find(screen.getWindow().getDecorView(), EaseChatInputMenu.class);
        button(bar, "+").performClick();
        textView(bar, "图片").performClick();
        assertTrue(Launcher.runUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 5000));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // nanoTime in the name keeps a second picture in the same test from overwriting the first.
        File png = new File(screen.getCacheDir(), "pic" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getAbsolutePath());
        // Answers the picker with RESULT_OK and the one file's path under Matisse's selection-path
        // key.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        EaseChatMessageList list = (EaseChatMessageList) Launcher.find(screen.getWindow().getDecorView(), EaseChatMessageList.class);
        // Done once the conversation's last message is a picture.
        assertTrue(Launcher.runUntil(() -> list.conversation.getLastMessage() != null
                && list.conversation.getLastMessage().getBody() instanceof EMImageMessageBody, 5000));
    }

    /**
     * Casts the match; a label on a non-Button view throws ClassCastException, and a label not
     * found gives null.
     */
    private static Button button(View bar, String label) {
        return (Button) textView(bar, label);
    }

    /**
     * Depth-first over child order, giving the first view whose text equals the label exactly;
     * null when none does.
     */
    private static TextView textView(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((android.view.ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The messages the screen's list shows. */
    private static List<EMMessage> rows(Activity screen) {
        // The list's adapter items in order; empty while the adapter is still null.
        ListView list = ((EaseChatMessageList) Launcher.find(screen.getWindow().getDecorView(), EaseChatMessageList.class)).getListView();
        List<EMMessage> shown = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) shown.add((EMMessage) list.getAdapter().getItem(i));
        return shown;
    }

    /** The row the list draws for that message. */
    private static View row(Activity screen, int position) throws Exception {
        ListView list = ((EaseChatMessageList) Launcher.find(screen.getWindow().getDecorView(), EaseChatMessageList.class)).getListView();
        // setSelection scrolls the row into view, and the wait confirms it is laid out. getChildAt
        // counts from the first visible row: with rows 1 to 4 visible, position 2 is child 1.
        list.setSelection(position);
        assertTrue(Launcher.runUntil(() -> position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition(), 5000));
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * False while no screen was started or another screen was.
     */
    private static boolean started(Activity from, Class<?> screen) {
        Intent next = Launcher.nextStarted(from);
        return next != null && next.getComponent().getClassName().equals(screen.getName());
    }

    /**
     * Throws ClassCastException when the message is not text, as with a picture or invitation row.
     */
    private static String text(EMMessage m) {
        return ((EMTextMessageBody) m.getBody()).getMessage();
    }
}

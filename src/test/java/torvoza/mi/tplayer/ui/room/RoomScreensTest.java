/*
 * Starts the home screen's room tab, the room settings screen, the post video player, the invite
 * sheet and the room player screen through Robolectric's activity lifecycle, against the server
 * reached through ServerCall. Rooms come from createRoom, users from signUp, and friendships from
 * two befriend calls. Each test then drives the UI and checks either the server (saved settings,
 * joined room) or local state (clipboard, player mode). Tests that put a room in RoomManager clear
 * it at the end, so the next test does not start inside a room.
 */
package torvoza.mi.tplayer.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.data.bean.RoomInfoBean;
import com.common.data.bean.RoomListBean;
import com.common.data.bean.RoomSettingBean;
import com.common.data.bean.UserBean;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.binding2.ListTitleBinding;
import ui.base.BaseAdapter2;
import app.data.api.ServerCall;
import torvoza.mi.tplayer.Launcher;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.RefreshViewLayout;
import torvoza.mi.tplayer.view.IdView;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.SexAgeView;
import torvoza.mi.tplayer.view.TitleBarView;
import torvoza.mi.tplayer.ui.dialog.InviteFriendDialog;
import torvoza.mi.tplayer.ui.home.HomeActivity;
import torvoza.mi.tplayer.ui.player.WjPlayerActivity;
import torvoza.mi.tplayer.ui.room.RoomSettingActivity;
import torvoza.mi.tplayer.ui.video.PlayVideoActivity;

/**
 * The room list tab, the room settings screen and the post video player, started as Android starts
 * them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomScreensTest {

    private static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        return Launcher.runUntil(condition, 15000);
    }

    private static Activity start(Class<? extends Activity> cls, Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned; a
        // null intent stays null, and any other is pointed at cls.
        return Robolectric.buildActivity(cls, intent == null ? null : intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private static RoomInfoBean createRoom(String name, String pwd) throws Exception {
        ServerCall<RoomInfoBean> created = new ServerCall<RoomInfoBean>() {};
        // Creates a room with a fixed stream address, the given password ("" for an open room) and
        // a group id of g- plus the name, then blocks until the server answers.
        ServerCall.rooms().createRoom(name, "http://films.test/a.m3u8", pwd, 8, "", "g-" + name, 0, created);
        return created.await();
    }

    @Test
    public void homeRoomTabListsOpenRoomsOnlyAndJoinsTheTappedOne() throws Exception {
        Launcher.useStandInServer();
        ServerCall.signUp("13900000171");
        // The locked room and the open room are made by two different users, and a third user
        // views the list.
        createRoom("锁着的房间", "1234");
        ServerCall.signUp("13900000172");
        RoomInfoBean open = createRoom("公开的房间", "");
        UserBean me = ServerCall.signUp("13900000173");
        // user 31 starts on another room set (the tab's own rule); anyone else starts on the open rooms
        if (me.userId == 31) ServerCall.signUp("13900000174");
        app.chat.RoomManager.get().clearRoomId(); // in no room yet, as a new user is

        // With no intent, HomeActivity starts as if from the launcher; its room tab fragment is
        // found by the tag room.
        FragmentActivity home = (FragmentActivity) start(HomeActivity.class, null);
        View tab = home.getSupportFragmentManager().findFragmentByTag("room").getView();
        // The list is the RecyclerView inside the tab's refresh layout.
        RecyclerView list = (RecyclerView) Launcher.find(Launcher.find(tab, RefreshViewLayout.class), RecyclerView.class);
        // Waits for the open room to load; at that point the password-protected room must be
        // absent.
        assertTrue(runUntil(() -> position(list, "公开的房间") >= 0));
        assertEquals(-1, position(list, "锁着的房间"));

        int at = position(list, "公开的房间");
        // A view holder exists only for rows that are laid out, so the list is scrolled to the row
        // before it is clicked.
        list.scrollToPosition(at);
        assertTrue(runUntil(() -> list.findViewHolderForAdapterPosition(at) != null));
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
        // Joining asks for confirmation, and the left button accepts.
        assertTrue(runUntil(() -> Launcher.shownDialog() != null));
        Launcher.shownDialog().findViewById(R.id.left_button).performClick();
        // The join counts as done once the home screen starts WjPlayerActivity; RoomManager must
        // then hold the open room's id.
        assertTrue(runUntil(() -> {
            Intent next = Launcher.nextStarted(home);
            return next != null && next.getComponent().getClassName().endsWith("WjPlayerActivity");
        }));
        assertEquals(open.roomId, app.chat.RoomManager.get().getRoomInfo().roomId);
    }

    @Test
    public void roomSettingsSaveTheNameAndPasswordTheEditorReturns() throws Exception {
        Launcher.useStandInServer();
        ServerCall.signUp("13900000175");
        Activity settings = start(RoomSettingActivity.class, null);
        // The screen's rows live in a ListTitleBinding found from the title bar view.
        ListTitleBinding binding = DataBindingUtil.findBinding(settings.findViewById(R.id.title_bar_view));

        // Each row opens an editor for a result and answer feeds it a value: nameView sets the
        // name, and countView sets the password, as the saved settings below show.
        binding.nameView.performClick();
        answer(settings, "周五影院");
        binding.countView.performClick();
        answer(settings, "2468");
        assertEquals("周五影院", binding.nameView.getText().toString());
        ((TitleBarView) settings.findViewById(R.id.title_bar_view)).getRightTitleView().performClick();

        // The title bar's right control saves; the screen finishes when it is done, and the
        // server's settings must then hold both values.
        assertTrue(runUntil(settings::isFinishing));
        ServerCall<RoomSettingBean> saved = new ServerCall<RoomSettingBean>() {};
        ServerCall.rooms().getRoomSettings(saved);
        assertEquals("周五影院", saved.await().room_name);
        assertEquals("2468", saved.value.pwd);
    }

    @Test
    public void aPostVideoPlaysLoopingWhileTheScreenIsShown() throws Exception {
        // No user or server is involved; only the player's state after startup is checked.
        Activity video = start(PlayVideoActivity.class,
                new Intent().putExtra("videoPath", "file:///sdcard/post.mp4"));
        Player player = ((PlayerView) video.findViewById(R.id.exo_player_view)).getPlayer();
        // It must start playing as soon as it is ready and repeat the single item.
        assertTrue(player.getPlayWhenReady());
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
    }

    @Test
    public void theInviteSheetCopiesTheRoomForAFriendToOpen() throws Exception {
        Launcher.useStandInServer();
        UserBean friend = ServerCall.signUp("1394000111");
        UserBean me = ServerCall.signUp("13900000176");
        // befriend sends a request as the current user, so logIn switches to the friend for the
        // reverse request and then back to me.
        befriend(friend.userId);
        ServerCall.logIn("1394000111");
        befriend(me.userId);   // asked both ways: friends
        ServerCall.logIn("13900000176");
        RoomInfoBean room = createRoom("邀请的房间", "5678");
        // The created room is set as RoomManager's current room before the sheet opens, and the
        // copied text below is checked against it.
        app.chat.RoomManager.get().setRoomInfo(room);
        FragmentActivity host = (FragmentActivity) start(HomeActivity.class, null);
        // The sheet is shown directly as a DialogFragment over the home screen.
        DialogFragment invite = new InviteFriendDialog();
        invite.show(host.getSupportFragmentManager(), "InviteFriendDialog");
        assertTrue(runUntil(() -> invite.getDialog() != null && invite.getDialog().isShowing()));
        // the friend's row, its badges as wide as they read
        assertTrue(runUntil(() -> Launcher.findText(invite.getDialog().getWindow().getDecorView(), friend.nickname) != null));
        // The nickname's parent is taken as the row whose badges are measured.
        View row = (View) Launcher.findText(invite.getDialog().getWindow().getDecorView(), friend.nickname).getParent();
        // Runs pending main-looper work so layout is done before the screenshot and the width
        // checks.
        ShadowLooper.idleMainLooper();
        Launcher.screenshot(host, new File("target/invite-sheet.png"));
        // Each badge must be narrower than half the row; with integer division a 601 px row allows
        // up to 299 px.
        for (Class<?> badge : new Class<?>[] {SexAgeView.class, LevelView.class, IdView.class}) assertTrue(Launcher.find(row, badge).getWidth() < row.getWidth() / 2);

        // The copy icon puts the invite on the clipboard; its text must end with the name, room id
        // and password joined by !~!.
        invite.getDialog().findViewById(R.id.copy_icon).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("邀请的房间!~!" + room.roomId + "!~!5678"));
        // Clears the room, so the next test does not start in it.
        app.chat.RoomManager.get().clearRoomId();
    }

    @Test
    public void theOwnersAddControlOfTheFilmSheetOpensThePickerForAddingAFilm() throws Exception {
        ActivityController<WjPlayerActivity> room = ownRoom("1392000101", "选片的房间");
        room.get().findViewById(R.id.th).performClick();   // 选集
        assertTrue(runUntil(() -> Launcher.visibleTexts(room.get()).contains("选择播放影片")));
        // Choosing the pick-a-film entry must open the SelectAppDialog fragment, which must then
        // show the add-film entry.
        Launcher.findText(Launcher.shownDialog().getWindow().getDecorView(), "选择播放影片").performClick();
        assertTrue(runUntil(() -> room.get().getSupportFragmentManager().findFragmentByTag("SelectAppDialog") != null));
        assertTrue(runUntil(() -> Launcher.visibleTexts(room.get()).contains("添加电影")));
        Launcher.screenshot(room.get(), new java.io.File("target/add-film-picker.png"));
        // Takes the room screen through pause, stop and destroy, so it is not left running after
        // the test.
        room.pause().stop().destroy();
        app.chat.RoomManager.get().clearRoomId();
    }

    @Test
    public void theRoomsPlayerGoesFullScreenAndTheLeaveControlBringsItBack() throws Exception {
        ActivityController<WjPlayerActivity> room = ownRoom("13900000177", "全屏的房间");
        room.get().findViewById(cn.jzvd.R.id.start).performClick();   // play, on mobile data after the player's warning
        ((android.app.AlertDialog) Launcher.shownDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(runUntil(() -> cn.jzvd.JZMediaManager.textureView != null));   // the video's surface
        room.get().findViewById(cn.jzvd.R.id.fullscreen).performClick();
        // Tapping the fullscreen control must switch PlayerManager into full screen at once.
        assertTrue(app.player.PlayerManager.getInstance().isFullscreen());
        Launcher.runUntil(() -> false, 1000);   // the player takes no back press in its first moments full screen
        room.get().findViewById(R.id.fl).performClick();   // 返回
        // While the player is full screen, the back control must only leave full screen and keep
        // the room screen open.
        assertFalse(app.player.PlayerManager.getInstance().isFullscreen());
        assertFalse(room.get().isFinishing());
        room.pause().stop().destroy();
        app.chat.RoomManager.get().clearRoomId();
    }

    /** A new user's own new room, its screen open once the room is loaded and the player shows. */
    private static ActivityController<WjPlayerActivity> ownRoom(String phone, String name) throws Exception {
        // The screen is built with no intent, so the new user's open room is made current in
        // RoomManager before it starts.
        Launcher.useStandInServer();
        ServerCall.signUp(phone);
        app.chat.RoomManager.get().setRoomInfo(createRoom(name, ""));
        ActivityController<WjPlayerActivity> room = Robolectric.buildActivity(WjPlayerActivity.class).setup();
        // fl appears once the room has loaded and the player is shown.
        assertTrue(runUntil(() -> room.get().findViewById(R.id.fl) != null));
        return room;
    }

    /** A friend request to that user, as the add-friend screen sends it. */
    private static void befriend(int userId) throws Exception {
        // The request is sent as a private message through the posts API; Object is enough because
        // only completion matters.
        ServerCall<Object> asked = new ServerCall<Object>() {};
        ServerCall.posts().sendPrivateMessage(userId, "一起看吧", asked);
        asked.await();
    }

    /** InputInfoActivity's answer to the editor the screen opened. */
    private static void answer(Activity activity, String info) {
        // Takes the next for-result start, which must be the InputInfoActivity editor, and answers
        // it with RESULT_OK and the value under the info extra.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(asked.intent.getComponent().getClassName().endsWith("InputInfoActivity"));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("info", info));
        // Runs the main looper, so the screen handles the result before the next tap.
        ShadowLooper.idleMainLooper();
    }

    /** Where the room list shows the room of that name, or -1. */
    private static int position(RecyclerView list, String roomName) {
        // The adapter may not be set yet while the tab loads; the loop then never runs and -1
        // comes back. Items that are not RoomListBean are skipped.
        BaseAdapter2<?> adapter = (BaseAdapter2<?>) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof RoomListBean && roomName.equals(((RoomListBean) item).roomName)) return i;
        }
        return -1;
    }
}

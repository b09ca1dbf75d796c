/*
 * Runs HomeActivity's tabs for a freshly signed-up account in each test. tab() builds a new home
 * activity, clicks a tab button found through the screen's binding, and waits for the tagged
 * fragment's view. view() reads binding members by reflection, and shows() and listed() look for
 * texts or room names on screen. chooseTags() drives the tag chooser and passes its result back to
 * the screen that asked. The tests cover the saved room name in the settings screen, a filter tag
 * that brings in a locked room, the square reloading after a publish, an admin hiding a post, and
 * the me tab's wall, tags and signature.
 */
package torvoza.mi.tplayer.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.data.bean.RoomInfoBean;
import com.common.data.bean.RoomListBean;
import com.common.data.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.binding2.ListTitleBinding;
import app.chat.RoomManager;
import app.chat.UserManager;
import app.data.api.ServerCall;
import app.ui.adapter.MediaPickAdapter;
import com.common.data.view.CompatRecyclerView;
import torvoza.mi.tplayer.Launcher;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.RefreshViewLayout;
import torvoza.mi.tplayer.view.TitleBarView;
import ui.base.BaseAdapter2;

/** The home screen's tabs against the stand-in server: room settings, the room filter, the square, the me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {
    /**
     * Incremented at each sign-up, so every account in the run gets a distinct number; it is
     * static so the count carries across the per-test instances JUnit creates.
     */
    private static int users;
    private FragmentActivity home;
    private ActivityController<HomeActivity> homeRun;

    @Before
    public void signUp() throws Exception {
        Launcher.useStandInServer();
        // The first sign-up uses the base number plus 0, the next plus 1, and so on.
        ServerCall.signUp(String.valueOf(13900004200L + users++));
        // RoomManager.get() is a shared instance, so its room id and setting are cleared to keep
        // one test's room from leaking into the next.
        RoomManager.get().clearRoomId();
        RoomManager.get().setRoomSetting(null);
    }

    private static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        return Launcher.runUntil(condition, 15000);
    }

    /** A public field of the binding of a screen or of a tab. */
    static Object view(Object screen, String field) {
        try {
            // Public fields of the binding are tried first, then a getter built from the name, so
            // "footerText" falls back to getFooterText(). Any reflection failure becomes an
            // AssertionError and fails the test.
            Object binding = screen.getClass().getMethod("getBinding").invoke(screen);
            for (java.lang.reflect.Field f : binding.getClass().getFields()) if (f.getName().equals(field)) return f.get(binding);
            return binding.getClass().getMethod("get" + Character.toUpperCase(field.charAt(0)) + field.substring(1)).invoke(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Fragment tab(String tabField, String tag) throws Exception {
        // Each call builds a new HomeActivity and stores it in home and homeRun, which shows() and
        // the later pause/resume depend on.
        home = (homeRun = Robolectric.buildActivity(HomeActivity.class)).setup().get();
        ((View) view(home, tabField)).performClick();
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(runUntil(() -> tab.getView() != null));
        return tab;
    }

    private boolean shows(String text) {
        // endsWith is used rather than equals, so a shown text that has something in front of the
        // given text still counts.
        for (String t : Launcher.visibleTexts(home)) if (t.endsWith(text)) return true;
        return false;
    }

    @Test
    public void roomSettingsOpenWithTheSavedName() throws Exception {
        Map<String, Object> saved = new HashMap<>();
        saved.put("room_name", "周六影院");
        saved.put("pwd", "");
        // The room name and an empty password are saved before home is opened, so the rooms tab
        // can load them into RoomManager's setting.
        ServerCall.of(ServerCall.rooms().requestWithParams(saved)).await();

        Fragment rooms = tab("mateView", "room");
        // The footer is tapped only after RoomManager holds a setting.
        assertTrue(runUntil(() -> RoomManager.get().getRoomSetting() != null));
        ((View) view(rooms, "footerText")).performClick();
        Activity settings = Launcher.open(Launcher.nextStarted(home));
        // The title bar's data binding is found from its view, and its nameView should carry the
        // saved room name.
        ListTitleBinding binding = DataBindingUtil.findBinding(settings.findViewById(R.id.title_bar_view));
        assertEquals("周六影院", binding.nameView.getText().toString());
        Launcher.screenshot(settings, new File("target/i12-room-settings.png"));
    }

    @Test
    public void aFilterTagReloadsTheRooms() throws Exception {
        // Each room is made by its own new account, one with the password "4321" and one with an
        // empty password.
        for (String[] room : new String[][]{{"上锁的放映厅", "4321"}, {"敞开的放映厅", ""}}) {
            ServerCall.signUp(String.valueOf(13900004200L + users++));
            ServerCall<RoomInfoBean> created = new ServerCall<RoomInfoBean>() {};
            ServerCall.rooms().createRoom(room[0], "http://films.test/b.m3u8", room[1], 8, "", "g-" + room[0], 0, created);
            created.await();
        }
        // A further new account views the list, so neither room belongs to the viewer.
        ServerCall.signUp(String.valueOf(13900004200L + users++));

        Fragment rooms = tab("mateView", "room");
        // The default list shows the open room but not the locked one; tapping bgTagAll should
        // reload the list with the locked room in it.
        assertTrue(runUntil(() -> listed(rooms, "敞开的放映厅")));
        assertTrue(!listed(rooms, "上锁的放映厅"));
        ((View) view(rooms, "bgTagAll")).performClick();
        assertTrue(runUntil(() -> listed(rooms, "上锁的放映厅")));
        Launcher.screenshot(home, new File("target/i12-room-filter.png"));
    }

    /** Whether the room list holds a room of that name. */
    private static boolean listed(Fragment rooms, String name) {
        // The adapter may still be null before the list is set up, in which case the loop does not
        // run and the result is false; items that are not RoomListBean are skipped.
        BaseAdapter2<?> adapter = ((RefreshViewLayout<?>) view(rooms, "refreshLayout")).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof RoomListBean && name.equals(((RoomListBean) item).roomName)) return true;
        }
        return false;
    }

    @Test
    public void theSquareReloadsAfterAPostIsPublished() throws Exception {
        Fragment square = tab("squareView", "square");
        // The condition is never true, so this always runs for the full two seconds, and its
        // result is ignored.
        Launcher.runUntil(() -> false, 2000); // the first page is in before the post
        ((View) view(square, "titleView")).performClick();
        // Tapping titleView starts the publish screen for a result, and that screen is then opened
        // from the recorded intent.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        Activity publish = Launcher.open(asked.intent);
        ((EditText) view(publish, "inputView")).setText("今晚一起看星际穿越");
        ((TitleBarView) view(publish, "titleBar")).getRightTitleView().performClick();
        assertTrue(runUntil(publish::isFinishing));

        // Only the publish screen's result code is passed back, with no data intent.
        shadowOf(home).receiveResult(asked.intent, shadowOf(publish).getResultCode(), null);
        assertTrue(runUntil(() -> shows("今晚一起看星际穿越")));
        Launcher.screenshot(home, new File("target/i12-square.png"));
    }

    @Test
    public void theAdminsHiddenPostIsGoneFromAnotherUsersSquare() throws Exception {
        // Both posts are made by this test's own account, before the admin logs in.
        for (String content : new String[]{"这条动态会被管理员隐藏", "这条动态留在广场上"}) {
            Map<String, Object> post = new HashMap<>();
            post.put("content", content);
            post.put("topicName", "");
            ServerCall.of(ServerCall.users().postRequest(post)).await();
        }
        // user 28, the admin the server holds from its first start, long-presses the post in the square
        String[] admin = new String(Files.readAllBytes(new File(ServerCall.server().dataDir(), "admin_account.txt").toPath())).trim().split(" ");
        ServerCall<UserBean> login = new ServerCall<UserBean>() {};
        ServerCall.users().loginByPassword(admin[0], admin[1], login);
        // Storing the logged-in user in UserManager makes the app act as the admin from here on.
        UserManager.getInstance().setUser(login.await());
        tab("squareView", "square");
        assertTrue(runUntil(() -> shows("这条动态会被管理员隐藏")));
        View item = Launcher.findText(home.getWindow().getDecorView(), "这条动态会被管理员隐藏");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performLongClick();
        // After the dialog's left button is clicked, the "操作成功！" toast is awaited.
        Launcher.click(Launcher.shownDialog(), R.id.left_button);
        assertTrue(runUntil(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast())));

        // A new account is signed up, and tab() builds a fresh home activity for it.
        ServerCall.signUp("1395000101");
        tab("squareView", "square");
        assertTrue(runUntil(() -> shows("这条动态留在广场上")));
        // The absence check runs only after the other post is shown, so the list has loaded when
        // it is made.
        assertFalse(shows("这条动态会被管理员隐藏"));
        Launcher.screenshot(home, new File("target/i20-square-hidden.png"));
    }

    @Test
    public void theMeTabsSignatureOpensTheEditorAndTheTabShowsTheWallAndTheTagsSavedFromEither() throws Exception {
        // The two wall picture urls are saved on the server before the me tab is opened.
        String[] wall = {ServerCall.server.url() + "files/default_room_1.jpg", ServerCall.server.url() + "files/default_room_2.jpg"};
        ServerCall<Object> saved = new ServerCall<Object>() {};
        ServerCall.users().updateFeatureWall(Arrays.asList(wall), saved);
        saved.await();
        Fragment me = tab("myView", "my");
        // the wall's two pictures and its add cell; a picture opens the wall editor
        CompatRecyclerView grid = (CompatRecyclerView) view(me, "gridList");
        assertTrue(runUntil(() -> grid.isShown() && grid.getChildCount() == 3));
        // The adapter's items must equal the two urls in order, so the add cell is not part of the
        // item list.
        assertEquals(Arrays.asList(wall), ((MediaPickAdapter) grid.getAdapter()).getItemList());
        grid.getChildAt(0).performClick();
        // Only the class of the started intent is checked; the wall editor itself is not opened.
        assertEquals("torvoza.mi.tplayer.ui.my.ChangeImageWallActivity", Launcher.nextStarted(home).getComponent().getClassName());

        ((View) view(me, "labelsFlow")).performClick();
        chooseTags(home, "电影", "美剧");
        assertTrue(runUntil(() -> Launcher.visibleTexts(home).containsAll(Arrays.asList("电影", "美剧"))));

        // The view bound as cityText is the one tapped as the signature here.
        View signature = (View) view(me, "cityText");
        assertTrue(signature.isShown());
        signature.performClick();
        Intent next = Launcher.nextStarted(home);
        assertEquals("torvoza.mi.tplayer.ui.my.ChangeMyInfoActivity", next.getComponent().getClassName());
        Activity editor = Launcher.open(next);
        // The editor must show the tags chosen on the me tab and not the "点击选择" placeholder.
        assertTrue(Launcher.visibleTexts(editor).containsAll(Arrays.asList("电影", "美剧")) && !Launcher.visibleTexts(editor).contains("点击选择"));
        ((View) view(editor, "signatureText")).performClick();
        // The signature editor itself is never opened; a result carrying the text in the "info"
        // extra is handed straight to the editor.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("info", "周末一起看老电影"));
        assertTrue(runUntil(() -> Launcher.visibleTexts(editor).contains("周末一起看老电影")));
        // Tapping a shown tag starts the chooser again, and chooseTags replaces the chosen tags
        // with the new ones.
        Launcher.findText(editor.getWindow().getDecorView(), "电影").performClick();
        chooseTags(editor, "动漫", "综艺");
        assertTrue(runUntil(() -> Launcher.visibleTexts(editor).containsAll(Arrays.asList("动漫", "综艺"))));
        Launcher.screenshot(editor, new File("target/i19-editor.png"));

        // Pausing and then resuming home should make the me tab show the new signature and tags;
        // "电影" must be gone because it was replaced.
        homeRun.pause().resume();
        assertTrue(runUntil(() -> Launcher.visibleTexts(home).containsAll(Arrays.asList("周末一起看老电影", "动漫", "综艺")) && !Launcher.visibleTexts(home).contains("电影")));
        Launcher.screenshot(home, new File("target/i12-me-tab.png"));
    }

    /** On 我的标签, started for a result by the screen that asked: only the given tags chosen, saved, and the result handed back. */
    private static void chooseTags(Activity asker, String... tags) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(asker).getNextStartedActivityForResult();
        Activity chooser = Launcher.open(asked.intent);
        ViewGroup chosen = (ViewGroup) view(chooser, "selectFlowLayout");
        while (chosen.getChildCount() > 0) chosen.getChildAt(0).performClick();
        View offered = (View) view(chooser, "tagFlow");
        // The last requested tag being offered is taken as the sign that the offered list has
        // loaded.
        assertTrue(runUntil(() -> Launcher.findText(offered, tags[tags.length - 1]) != null));
        for (String tag : tags) Launcher.findText(offered, tag).performClick();
        ((TitleBarView) view(chooser, "titleBar")).getRightTitleView().performClick();
        // The right title button confirms the choice, and the result is then handed back by hand,
        // since Robolectric does not pass results between activities by itself.
        shadowOf(asker).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }
}

/*
 * Exercises the screens of the me tab end to end against the server reached through ServerCall.
 * Most tests sign up fresh users, open a screen through Launcher, and tap controls found by
 * reflection on the screen's binding. They then wait until a toast, dialog, stored preference,
 * server record or uploaded file shows the expected effect. The two chat tests initialise the chat
 * manager, log in through chatLogin and log out in a finally block, so later tests start signed
 * out of chat. Several tests also write screenshots under target/.
 */
package torvoza.mi.tplayer.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.common.data.bean.SystemNotifyBean;
import com.common.data.bean.UpdateUnReadCount;
import com.common.data.bean.UserBean;
import com.hyphenate.chat.EMClient;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.chat.HxChatManager;
import app.chat.UserManager;
import app.data.api.ServerCall;
import app.util.AppPrefs;
import app.util.RxBus;
import io.reactivex.disposables.Disposable;
import torvoza.mi.tplayer.Launcher;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.friend.AddFriendActivity;
import torvoza.mi.tplayer.ui.setting.SettingActivity;
import torvoza.mi.tplayer.ui.user.UserInfoSettingActivity;
import torvoza.mi.tplayer.view.TitleBarView;

/** The me tab's screens against the stand-in server: profile, sign-in, friends, settings, and a report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyJobsTest {
    /**
     * Next phone number to register; it is static, so each newUser call gets a number not used
     * before in this class. For example, the first call registers 13900004300 and leaves
     * 13900004301.
     */
    private static long users = 13900004300L;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Switches Launcher to the test server, then registers the next number and returns the new
     * user. Because of the post-increment, users - 1 is the latest number and users - 2 the one
     * before it.
     */
    private static UserBean newUser() throws Exception {
        Launcher.useStandInServer();
        return ServerCall.signUp(String.valueOf(users++));
    }

    /**
     * Every wait in this class shares the same 15000 ms limit.
     */
    private static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        return Launcher.runUntil(condition, 15000);
    }

    /**
     * The passed Intent carries the extras; setClass points it at the screen before Launcher.open
     * starts it.
     */
    private Activity open(Class<? extends Activity> screen, Intent extras) throws Exception {
        return Launcher.open(extras.setClass(app, screen));
    }

    /** A public field of the screen's binding. */
    private static Object view(Activity screen, String field) {
        // Expects the screen to have a public getBinding() and the binding to hold the view as a
        // public field; any missing member becomes an AssertionError carrying the reflection
        // cause.
        try {
            Object binding = screen.getClass().getMethod("getBinding").invoke(screen);
            return binding.getClass().getField(field).get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The field must hold a View, or the cast fails.
     */
    private static void tap(Activity screen, String field) {
        ((View) view(screen, field)).performClick();
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        newUser();
        // Permissions are granted up front, so tapping the avatar is not held up by a permission
        // request.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        Activity profile = open(ChangeMyInfoActivity.class, new Intent());
        tap(profile, "avatarView");
        // One-element array, so the lambda below can keep the picker request it finds while
        // waiting.
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        assertTrue(runUntil(() -> (picker[0] = shadowOf(profile).getNextStartedActivityForResult()) != null));
        // Writes a real 8x8 PNG into the cache dir, so the path handed back as the picker's
        // selection points at a readable image.
        File picture = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Delivers the picker result as if the user chose that one file; the path list travels
        // under the selection-path extra.
        shadowOf(profile).receiveResult(picker[0].intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // String.valueOf turns a null headImg into "null" instead of throwing while the upload is
        // pending; the wait ends once the current user's image value ends with _0.jpg.
        assertTrue(runUntil(() -> String.valueOf(UserManager.get().getUser().headImg).endsWith("_0.jpg")));
        Launcher.screenshot(profile, new File("target/i12-avatar.png"));
    }

    @Test
    public void theSignInButtonSignsInOnceADayWithItsDialog() throws Exception {
        newUser();
        Activity sign = open(SignActivity.class, new Intent());
        // Waits until the not-yet-signed text is shown, then taps nameView, the binding field that
        // holds the sign-in control on this screen.
        assertTrue(runUntil(() -> Launcher.visibleTexts(sign).contains("立即签到")));
        tap(sign, "nameView");
        // Success must show both a dialog and its success text; after that the button text
        // switches to the signed state.
        assertTrue(runUntil(() -> Launcher.shownDialog() != null && Launcher.visibleTexts(sign).contains("签到成功")));
        assertTrue(runUntil(() -> Launcher.visibleTexts(sign).contains("已签到")));
        Launcher.screenshot(sign, new File("target/i12-sign.png"));
        Launcher.shownDialog().dismiss();
        Launcher.screenshot(sign, new File("target/i20-sign-week.png"));   // today's card, signed
        // A second tap on the same day must be refused with a toast instead of signing in again.
        tap(sign, "nameView");
        assertTrue(runUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aFriendRequestRaisesTheBadgeOfTheFriendList() throws Exception {
        // The chat manager is a singleton, and init2 prepares it with the application before any
        // chat login.
        HxChatManager hx = HxChatManager.getInstance();
        hx.init2(app);
        // signUp leaves the newest user current, so the second user sends the request to friend.
        UserBean friend = newUser();
        newUser();
        try {
            chatLogin(hx);
            Activity add = open(AddFriendActivity.class, new Intent().putExtra("userId", friend.userId));
            // textView is the send-request control here; the screen finishes once the request goes
            // out.
            tap(add, "textView");
            assertTrue(runUntil(add::isFinishing));

            // Resets the stored badge count, so the later check counts only this request.
            AppPrefs.getInstance().putInt("TIPS_MY_COUNT_KEY", 0);
            // users - 2 is the friend's number; logging in as that user and then into chat lets
            // the pending request arrive.
            ServerCall.logIn(String.valueOf(users - 2));
            chatLogin(hx);
            // The badge count must become exactly 1.
            assertTrue(runUntil(() -> AppPrefs.getInstance().getInt("TIPS_MY_COUNT_KEY", 0) == 1));
            Activity friends = open(MyFriendActivity.class, new Intent());
            // The friend list's right title shows the pending verification count, here 1.
            assertEquals("好友验证 (1)", ((TitleBarView) view(friends, "titleBar")).getRightTitleView().getText().toString());
            Launcher.screenshot(friends, new File("target/i12-friends.png"));
        } finally {
            // Logs out of chat whatever the outcome.
            EMClient.getInstance().logout(true);
        }
    }

    /** Logs the user of UserManager into chat as the app does on start, and waits for it. */
    private static void chatLogin(HxChatManager hx) throws Exception {
        // The first UpdateUnReadCount event on the RxBus sets this flag and is taken as the sign
        // that the chat login has completed.
        AtomicBoolean in = new AtomicBoolean();
        Disposable d = RxBus.getInstance().toObservable(UpdateUnReadCount.class).subscribe(x -> in.set(true));
        // The subscription is made before autoLogin so an event posted during login is not missed,
        // and it is disposed once the flag is seen.
        hx.autoLogin();
        assertTrue(runUntil(in::get));
        d.dispose();
    }

    @Test
    public void logOutClosesTheSettingsScreens() throws Exception {
        newUser();
        Activity settings = open(SettingActivity.class, new Intent());
        // sendText starts the account safety screen; nextStarted takes that intent and
        // Launcher.open starts it, so two screens are open.
        tap(settings, "sendText");
        Activity accountSafe = Launcher.open(Launcher.nextStarted(settings));
        // rightText asks to log out, and the dialog's left button confirms; both open screens must
        // then finish.
        tap(settings, "rightText");
        Launcher.click(Launcher.shownDialog(), R.id.left_button);
        assertTrue(runUntil(() -> settings.isFinishing() && accountSafe.isFinishing()));
    }

    @Test
    public void theUploadedLogIsTheChatSdksLog() throws Exception {
        HxChatManager hx = HxChatManager.getInstance();
        hx.init2(app);
        Launcher.useStandInServer();
        // A fixed number is used instead of newUser, and the returned id is what the uploaded
        // file's name is matched against.
        UserBean me = ServerCall.signUp("1395000100");
        new File("/sdcard/Android/data/torvoza.mi.tplayer/YOUR_APP_KEY/core_log/easemob.log").delete(); // nothing logged yet
        try {
            chatLogin(hx);
            Activity settings = open(SettingActivity.class, new Intent());
            tap(settings, "tvTitle");
            assertTrue(runUntil(() -> "上传完成请告诉开发者您的id, 以及问题描述!".equals(ShadowToast.getTextOfLatestToast())));
            Launcher.screenshot(settings, new File("target/i20-upload-log.png"));
            // Uploads land in the files folder of the server's data dir; exactly one name must end
            // with _<userId>_115_easemob.log.
            File[] sent = new File(ServerCall.server().dataDir(), "files").listFiles((dir, name) -> name.endsWith("_" + me.userId + "_115_easemob.log"));
            assertEquals(1, sent.length);
            // The uploaded text must hold the chat login line for this user's chat name, which
            // ties the file to the chat SDK's own log.
            assertTrue(new String(Files.readAllBytes(sent[0].toPath()), "UTF-8").contains("login " + hx.buildUsername(me.userId)));
        } finally {
            EMClient.getInstance().logout(true);
        }
    }

    @Test
    public void aReportOfAUserReachesTheServer() throws Exception {
        UserBean other = newUser();
        newUser();
        // The first user signed up is the one reported; the second, now current, does the
        // reporting.
        Activity actions = open(UserInfoSettingActivity.class, new Intent().putExtra("bean", other));
        // fansCountText is the report control; the left button of its confirmation dialog sends
        // the report.
        tap(actions, "fansCountText");
        Launcher.screenshot(actions, new File("target/i12-report.png"));
        Launcher.click(Launcher.shownDialog(), R.id.left_button);
        // Asks for page 1 of the current user's system notifications, 20 per page, on every pass
        // until one has the report-received title. A new ServerCall is made each pass because each
        // one awaits its own answer, and any error fails the test at once.
        assertTrue(runUntil(() -> {
            try {
                ServerCall<List<SystemNotifyBean>> notices = new ServerCall<List<SystemNotifyBean>>() {};
                ServerCall.users().getSystemNotifications(1, 20, notices);
                for (SystemNotifyBean n : notices.await()) if ("举报已收到".equals(n.title)) return true;
                return false;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }
}

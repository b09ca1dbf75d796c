package torvoza.mi.tplayer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import app.binding2.LoginBinding3;
import app.chat.UserManager;
import app.util.RxBus;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import torvoza.mi.tplayer.Launcher;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat log-in: the login screen asks WeChat, WeChat answers WXEntryActivity with a code, the code
 * becomes the user's openid (the WeChat API of the stand-in server) and a session (CODE_105); a new
 * WeChat user is offered phone binding, and going back from it leads home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WXEntryActivityTest {
    private static Intent started(String screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        Launcher.runUntil(() -> {
            if (next[0] == null) next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        }, 15000);
        assertEquals(screen, next[0] == null ? null : next[0].getComponent().getClassName());
        return next[0];
    }

    /** Screens of earlier tests are never destroyed, so they still listen on the app-wide bus and would take WeChat's one-time code. */
    private static void endEarlierSubscriptions() throws Exception {
        Field actual = RxBus.instance.bus.getClass().getDeclaredField("actual");
        Field subscribers = PublishSubject.class.getDeclaredField("subscribers");
        actual.setAccessible(true);
        subscribers.setAccessible(true);
        for (Object s : (Object[]) ((AtomicReference<?>) subscribers.get(actual.get(RxBus.instance.bus))).get()) ((Disposable) s).dispose();
    }

    @Test
    public void aWechatLogInReachesTheHomeScreen() throws Exception {
        Launcher.useStandInServer();
        UserManager.instance = new UserManager();
        endEarlierSubscriptions();
        Activity login = Launcher.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.edit_first).performClick();

        Launcher.open(started(WXEntryActivity.class.getName()));
        Activity bindPhone = Launcher.open(started("torvoza.mi.tplayer.ui.login.BindPhoneActivity"));
        assertTrue(UserManager.getInstance().getUser().nickname.startsWith("微信用户"));
        // the form takes the phone by the id that the other login form gives it
        LoginBinding3 form = DataBindingUtil.getBinding(((ViewGroup) bindPhone.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(form.setVariable(5, "13900000555"));
        assertEquals("13900000555", form.getPhone());
        bindPhone.onBackPressed();
        Activity home = Launcher.open(started("torvoza.mi.tplayer.ui.home.HomeActivity"));
        assertTrue(Launcher.visibleTexts(home).contains("房间"));
    }
}

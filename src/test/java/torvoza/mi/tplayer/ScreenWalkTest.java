package torvoza.mi.tplayer;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.data.api.ServerCall;
import cn.smssdk.SMSSDK;
import torvoza.mi.tplayer.ui.login.RegisterActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user's way in by touch on a 360 x 740 dp phone, from the consent dialog through sign-up to each home tab
 * and the create-room sheet: on every screen each shown text and control has a size and lies whole on the screen
 * (lists aside), and each tap reaches the control under the finger.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    private static final long WAIT = 15000;

    @Test
    public void aNewUserReachesEveryHomeTabByTouch() throws Exception {
        Launcher.useStandInServer();
        app.chat.UserManager.instance = new app.chat.UserManager();
        ServerCall.server().setVersion("115", 0);
        Launcher.grantPermissions();
        SMSSDK.unregisterAllEventHandler();   // register screens of earlier tests stay undestroyed
        Activity splash = Launcher.launch();
        assertTrue(Launcher.runUntil(() -> Launcher.shownDialog() != null, WAIT));
        Activity login = next(splash, Launcher.shownDialog().getWindow().getDecorView(), "同意");
        RegisterActivity register = (RegisterActivity) next(login, window(login), "注册账号");
        type(window(register), "请输入手机号", "13900009100");
        touch(window(register), "获取验证码");
        assertTrue(Launcher.runUntil(register::getCodeSent, WAIT));
        type(window(register), "请输入验证码", ServerCall.server.lastSmsCode("13900009100"));
        type(window(register), "请输入密码（4-128位）", "secret1");
        type(window(register), "请再次输入密码", "secret1");
        Activity home = next(register, window(register), "注册");
        for (String tab : new String[]{"广场", "消息", "我的", "房间"}) {
            touch(window(home), tab);
            Launcher.runUntil(() -> false, 1000);
        }
        touch(window(home), "＋");
        Launcher.runUntil(() -> false, 500);
        touch(Launcher.shownDialog().getWindow().getDecorView(), "关闭");
    }

    private static View window(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** Taps that text on that window, then opens the screen the tap started (the next touch checks it). */
    private static Activity next(Activity from, View window, String text) throws Exception {
        touch(window, text);
        assertTrue(text + " opens a screen", Launcher.runUntil(() -> Launcher.nextStarted(from) != null, WAIT));
        Activity next = Launcher.open(shadowOf(from).getNextStartedActivity());
        Launcher.runUntil(() -> false, 500);
        return next;
    }

    /** Checks the window, then taps the middle of the text as a finger would; fails unless the tap clicks its control. */
    private static void touch(View window, String text) {
        check(window);
        View shown = shown(window, text);
        assertNotNull(text + " shows", shown);
        View control = shown;
        while (!control.isClickable() && control.getParent() instanceof View) control = (View) control.getParent();
        boolean[] clicked = {false};
        control.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int type) {
                clicked[0] |= type == AccessibilityEvent.TYPE_VIEW_CLICKED;
            }
        });
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        float x = at[0] + shown.getWidth() / 2f, y = at[1] + shown.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(text + " takes the touch", clicked[0]);
    }

    private static View shown(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        View found = null;
        if (view instanceof ViewGroup) for (int i = 0; found == null && i < ((ViewGroup) view).getChildCount(); i++) found = shown(((ViewGroup) view).getChildAt(i), text);
        return found;
    }

    private static void type(View view, String hint, String text) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) ((EditText) view).setText(text);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) type(((ViewGroup) view).getChildAt(i), hint, text);
    }

    /** Fails on a shown text or control, outside a scrolling list, that is 0 px or not whole on the screen. */
    private static void check(View view) {
        if (!view.isShown() || view.getClass().getName().matches(".*(Scroll|Recycler|ListView|ViewPager|Refresh).*")) return;
        if (view.isClickable() || view instanceof TextView && ((TextView) view).length() > 0) {
            String name = view.getClass().getSimpleName() + (view instanceof TextView ? " " + ((TextView) view).getText() : "");
            Rect seen = new Rect();
            assertTrue(name + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(name + " is whole on the screen", view.getGlobalVisibleRect(seen)
                    && seen.width() == view.getWidth() && seen.height() == view.getHeight());
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(((ViewGroup) view).getChildAt(i));
    }
}

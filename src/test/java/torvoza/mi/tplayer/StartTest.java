package torvoza.mi.tplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.data.api.ServerCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: consent, permissions, version check, user check, then Login or Home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    /**
     * Upper bound in milliseconds for each poll; runUntil gives false once it passes, and
     * assertTrue turns that into a failure.
     */
    private static final long WAIT = 15000;

    @Before
    public void setUp() throws Exception {
        Launcher.useStandInServer();
        // A new process: the user singleton reads this test's empty preferences.
        app.chat.UserManager.instance = new app.chat.UserManager();
        // The tests that skip the consent dialog store privatePolicy_115, the key that matches
        // this version number.
        ServerCall.server().setVersion("115", 0);
        Launcher.grantPermissions();
    }

    /**
     * Returns null rather than throwing when nothing was started within WAIT, so assertEquals
     * reports the missing screen as null.
     */
    private static String started(Activity splash) throws InterruptedException {
        Launcher.runUntil(() -> Launcher.nextStarted(splash) != null, WAIT);
        Intent next = Launcher.nextStarted(splash);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void afterConsentTheStartGoesToLoginWithoutAToken() throws Exception {
        Activity splash = Launcher.launch();
        assertTrue(Launcher.runUntil(() -> Launcher.shownDialog() != null, WAIT));
        // The left button gives consent; refusingConsentEndsTheApp presses the right one.
        Launcher.click(Launcher.shownDialog(), R.id.left_button);
        assertEquals("torvoza.mi.tplayer.ui.login.LoginActivity", started(splash));
        // Opens the intent the splash started, so the check reads the login screen's real texts.
        assertTrue(Launcher.visibleTexts(Launcher.open(Launcher.nextStarted(splash))).contains("登录"));
    }

    @Test
    public void withAStoredTokenTheStartGoesHome() throws Exception {
        // With a signed-up user and the consent flag already stored, no dialog is awaited and the
        // splash is expected to go straight to Home.
        ServerCall.signUp("13900000115");
        app.util.AppPrefs.get().putBoolean("privatePolicy_115", true);
        Activity splash = Launcher.launch();
        assertEquals("torvoza.mi.tplayer.ui.home.HomeActivity", started(splash));
        assertTrue(Launcher.visibleTexts(Launcher.open(Launcher.nextStarted(splash))).contains("房间"));
    }

    @Test
    public void refusingConsentEndsTheApp() throws Exception {
        Activity splash = Launcher.launch();
        assertTrue(Launcher.runUntil(() -> Launcher.shownDialog() != null, WAIT));
        Launcher.click(Launcher.shownDialog(), R.id.right_button);
        // Refusing finishes the splash, and nothing is started after it.
        assertTrue(splash.isFinishing());
        assertNull(Launcher.nextStarted(splash));
    }

    @Test
    public void aNewerMandatoryVersionStopsAtTheUpdateDialog() throws Exception {
        ServerCall.server().setVersion("120", 1);
        app.util.AppPrefs.get().putBoolean("privatePolicy_115", true);
        Activity splash = Launcher.launch();
        assertTrue(Launcher.runUntil(() -> Launcher.shownDialog() != null, WAIT));
        Dialog update = Launcher.shownDialog();
        assertEquals("torvoza.mi.tplayer.ui.dialog.UpdateTipsDialog", update.getClass().getName());
        // The mandatory version hides the button that would postpone the update.
        assertEquals(View.INVISIBLE, update.findViewById(R.id.later_button).getVisibility());
        // Gives the splash half a second more, so a late navigation would show up in nextStarted.
        Launcher.runUntil(() -> false, 500);
        assertNull(Launcher.nextStarted(splash));
    }
}

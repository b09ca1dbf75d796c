/*
 * One process plays caller and then callee in turn. The caller logs into chat and opens the call
 * screen with the callee's chat username, then waits for the waiting text. The session switches to
 * the callee, whose chat log-in makes the app start the room screen with the call's extras. The
 * test opens the ringing screen with those extras, answers, waits for the in-call text and hangs
 * up. The @After step logs chat out, so the next test starts with no chat session.
 */
package torvoza.mi.tplayer.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.common.data.bean.UpdateUnReadCount;
import com.common.data.bean.UserBean;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.chat.HxChatManager;
import app.data.api.ServerCall;
import app.util.RxBus;
import io.reactivex.disposables.Disposable;
import torvoza.mi.tplayer.Launcher;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.player.WjPlayerActivity;

/** A voice call from one user of a room to the other, through the chat SDK's call manager and the chat relay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceCallTest {

    @After
    public void stop() {
        // Logs out of chat after every test, including failed ones, so no chat session carries
        // over to the next test.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void aVoiceCallReachesTheOtherUserWhoAnswersIt() throws Exception {
        Launcher.useStandInServer();
        HxChatManager hx = HxChatManager.getInstance();
        // The caller signs up last, so its session is the one chatLogin logs in first.
        UserBean callee = ServerCall.signUp("13900000794");
        UserBean caller = ServerCall.signUp("13900000793");
        chatLogin();
        // buildUsername turns the callee's user id into the chat username that the call screen
        // dials.
        Activity calling = Robolectric.buildActivity(VoiceCallActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VoiceCallActivity.class).putExtra("username", hx.buildUsername(callee.userId))).setup().get();
        // Up to 5 seconds for the outgoing call to reach its waiting state.
        assertTrue(Launcher.runUntil(() -> Launcher.visibleTexts(calling).contains("正在等待对方接听…"), 5000));
        Launcher.screenshot(calling, new File("target/voice-call-calling.png"));

        // the other user's app: told of the call, it brings its room screen up with the call
        ServerCall.logIn("13900000794");
        chatLogin();
        Application app = RuntimeEnvironment.getApplication();
        // The room screen is started from the application, not from an activity. peek leaves the
        // intent in place, and the next line takes it.
        assertTrue(Launcher.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(WjPlayerActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("audio_call", room.getStringExtra("opt"));
        assertEquals(hx.buildUsername(caller.userId), room.getStringExtra("username"));

        // as WjPlayerActivity.handleCallIntent opens the call screen
        Activity ringing = Robolectric.buildActivity(VoiceCallActivity.class, new Intent(app, VoiceCallActivity.class)
                .putExtra("username", room.getStringExtra("username")).putExtra("callId", room.getLongExtra("callId", -1))).setup().get();
        assertTrue(Launcher.visibleTexts(ringing).contains("邀请你语音通话"));
        Launcher.screenshot(ringing, new File("target/voice-call-ringing.png"));
        // Answering switches the same screen to the in-call text, which is polled for up to 5
        // seconds.
        ringing.findViewById(R.id.call_answer_button).performClick();
        assertTrue(Launcher.runUntil(() -> Launcher.visibleTexts(ringing).contains("通话中"), 5000));
        Launcher.screenshot(ringing, new File("target/voice-call-answered.png"));
        ringing.findViewById(R.id.call_hangup_button).performClick();
        // Hanging up finishes the screen.
        assertTrue(ringing.isFinishing());
    }

    /** Logs the user of UserManager into chat as the app does on start, and waits for it. */
    private static void chatLogin() throws Exception {
        // Subscribes before autoLogin, so an UpdateUnReadCount posted during the log-in is not
        // missed. Its arrival is taken as the sign that chat is in. Disposing afterwards keeps
        // this listener from outliving the wait.
        AtomicBoolean in = new AtomicBoolean();
        Disposable d = RxBus.getInstance().toObservable(UpdateUnReadCount.class).subscribe(x -> in.set(true));
        HxChatManager.getInstance().autoLogin();
        assertTrue(Launcher.runUntil(in::get, 10000));
        d.dispose();
    }
}

/*
 * Drives LoginTimeView's countdown in virtual time: a TestScheduler stands in for RxJava's
 * computation scheduler, and io and main-thread work runs at once on the trampoline.
 */
package torvoza.mi.tplayer.view;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code button of login, register and password reset: one request per minute. */
@RunWith(RobolectricTestRunner.class)
public class LoginTimeViewTest {
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void schedulers() {
        // Timers on the computation scheduler, which interval and timer use by default, advance
        // only when the test moves clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Keeps the replaced schedulers from leaking into later tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void tapsAreIgnoredWhileCountingDownAndCountAgainAfterAMinute() {
        LoginTimeView view = new LoginTimeView(RuntimeEnvironment.getApplication(), null);
        int[] taps = {0};
        view.setOnClickListener2(v -> taps[0]++);
        view.performClick();
        assertEquals(1, taps[0]);

        view.startCountdown();
        // Runs the actions due at virtual time zero, which gives "60s".
        clock.triggerActions();
        assertEquals("60s", view.getText().toString());
        view.performClick();
        // 60 − 30 leaves "30s".
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        assertEquals("30s", view.getText().toString());
        view.performClick();
        // Taps made during the countdown never reach the listener.
        assertEquals(1, taps[0]);

        // Once 60 seconds have passed, the text resets and the next tap counts.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        assertEquals("重新获取", view.getText().toString());
        view.performClick();
        assertEquals(2, taps[0]);
    }
}

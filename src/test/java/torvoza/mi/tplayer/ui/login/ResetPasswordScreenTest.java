/*
 * Drives the reset-password screen through one scenario on one registered phone number. It
 * requests an SMS code, then submits with the code field empty and expects a prompt for the code.
 * It then submits the code the server last sent and expects success, the screen finishing, and a
 * password login with the new password that is awaited. Each step is confirmed by waiting for the
 * latest toast, so the steps run in order and each one waits for the previous step's asynchronous
 * result.
 */
package torvoza.mi.tplayer.ui.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.common.data.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.binding2.LoginFormBinding;
import app.data.api.ServerCall;
import cn.smssdk.SMSSDK;
import torvoza.mi.tplayer.Launcher;

/** Reset password: an empty code is asked for before anything is sent; the sent code sets the new password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResetPasswordScreenTest {

    /**
     * Waits up to 15000 ms through Launcher.runUntil until the most recent toast's text equals the
     * given text, and returns whether it did; a leftover toast from an earlier step with other
     * text does not satisfy it.
     */
    private static boolean toasted(String text) throws InterruptedException {
        return Launcher.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    @Test
    public void anEmptyCodeIsAskedForAndTheSentCodeResetsThePassword() throws Exception {
        SMSSDK.unregisterAllEventHandler();   // screens of earlier tests stay undestroyed, their SMS handlers with them
        ServerCall.signUp("13900000601");
        Activity screen = Launcher.open(new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class));
        LoginFormBinding form = (LoginFormBinding) ResetPasswordActivity.Companion.getBinding((ResetPasswordActivity) screen);
        form.phoneEdit.setText("13900000601");
        // timeView is the control that requests the code here; the code-sent toast must appear
        // before the form is filled in.
        form.timeView.performClick();
        assertTrue(toasted("验证码发送成功！"));

        form.passwordInput.setText("secret2");
        // The password also goes into codeEdit, while codeInput, the field later filled with the
        // SMS code, stays empty, so submitting must stop at the enter-code prompt.
        form.codeEdit.setText("secret2");
        form.sendCodeView.performClick();
        assertTrue(toasted("请输入验证码！"));

        // lastSmsCode reads the code the server actually sent to this number, so the check goes
        // through the real send-and-verify round trip.
        form.codeInput.setText(ServerCall.server.lastSmsCode("13900000601"));
        form.sendCodeView.performClick();
        assertTrue(toasted("重置成功，请使用新密码登陆！"));
        // Success finishes the screen; the awaited login that follows, using the new password, is
        // what confirms the server took the reset.
        assertTrue(screen.isFinishing());
        ServerCall<UserBean> login = new ServerCall<UserBean>() {};
        ServerCall.users().loginByPassword("13900000601", "secret2", login);
        login.await();
    }
}

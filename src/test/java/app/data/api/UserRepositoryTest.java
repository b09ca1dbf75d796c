/*
 * Covers sign-up, login, profile, version check and the server's refusals. Each test uses its own
 * fresh phone numbers, so no test depends on an account made by another. Each repository call gets
 * a new anonymous ServerCall as its callback, and the test then blocks on await for the result or
 * on awaitError for the failure. errorOf skips the repository's callbacks and posts a raw request
 * with a sign the test chooses, so the server's refusal codes come back as ApiException.
 */
package app.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.common.data.bean.UserBean;
import com.common.data.bean.VersionBean;
import com.common.data.repository.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chat.UserManager;
import app.net.ResultCodes;
import app.net.rx.ResponseMapper;
import app.security.CryptoHelper;
import app.util.RequestBuilder;

/** Accounts and the protocol's error paths, through the app's repositories and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    @Test
    public void registeredUserLogsInAndReadsTheProfile() throws Exception {
        UserBean user = ServerCall.signUp("13800000001");
        assertNotNull(user.token);

        ServerCall<UserBean> login = new ServerCall<UserBean>() {};
        ServerCall.users().loginByPassword("13800000001", "secret1", login);
        assertEquals(user.userId, login.await().userId);

        ServerCall<UserBean> profile = new ServerCall<UserBean>() {};
        // fetchUserProfile takes no user argument. The test expects it to answer for the account
        // that just logged in, and checks this by the phone number.
        ServerCall.users().fetchUserProfile(profile);
        assertEquals("13800000001", profile.await().phone);
    }

    @Test
    public void wrongPasswordAndWrongSmsCodeComeBackAsApiErrors() throws Exception {
        ServerCall.signUp("13800000002");
        ServerCall<UserBean> login = new ServerCall<UserBean>() {};
        // "not-it" differs from secret1, the password the first test logs in with, so the login
        // must fail with an ApiException rather than return a user.
        ServerCall.users().loginByPassword("13800000002", "not-it", login);
        assertTrue(login.awaitError() instanceof ApiException);

        ServerCall<UserBean> register = new ServerCall<UserBean>() {};
        // The number ending in 03 is never signed up, and the code "0000" is expected to be
        // refused.
        ServerCall.users().registerUser("13800000003", "secret1", "0000", register);
        assertTrue(register.awaitError() instanceof ApiException);
    }

    @Test
    public void versionCheckReadsWhatTheServerSays() throws Exception {
        ServerCall.server().setVersion("120", 1);
        ServerCall<VersionBean> version = new ServerCall<VersionBean>() {};
        ServerCall.users().getVersion(version);
        assertEquals("120", version.await().version);
        // Sets the version back to "115" with 0, so tests that run afterwards see those values
        // again.
        ServerCall.server().setVersion("115", 0);
    }

    @Test
    public void badSignUnknownTokenAndUnknownCommandAreRefused() throws Exception {
        ServerCall.signUp("13800000004");
        // A command-106 request with no data. The same JSON is sent twice: first with a sign not
        // derived from it (refused with 400002), then with its correct MD5 sign but a token the
        // server does not know (refused with 400008).
        String json = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_106, null);
        Throwable badSign = errorOf(json, "0123456789abcdef0123456789abcdef");
        assertEquals(400002, ((ApiException) badSign).getErrorCode());

        // Overwrites the session token held by UserManager. The correctly signed request below
        // therefore fails only on the token.
        UserManager.getInstance().getUser().token = "no-such-token";
        Throwable badToken = errorOf(json, CryptoHelper.getInstance().digestMd5(json));
        assertEquals(400008, ((ApiException) badToken).getErrorCode());

        // Command 999 is expected to be unknown to the server and refused even though it is
        // correctly signed.
        String unknown = RequestBuilder.buildRequestFromMap(999, null);
        assertTrue(errorOf(unknown, CryptoHelper.getInstance().digestMd5(unknown)) instanceof ApiException);
    }

    /**
     * Sends the request with the repository's own token, user id and device id, plus the given
     * sign. ResponseMapper maps the answer, and blockingGet runs it synchronously. An ApiException
     * is returned to the caller, a success fails the test with "accepted", and any other exception
     * propagates.
     */
    private static Throwable errorOf(String json, String sign) throws Exception {
        UserRepository users = ServerCall.users();
        try {
            users.apiService.postApi(users.getToken(), users.getUserId(), users.getDeviceId(), sign, RequestBuilder.createJsonBody(json))
                    .map(new ResponseMapper<>()).blockingGet();
        } catch (ApiException e) {
            return e;
        }
        throw new AssertionError("accepted");
    }
}

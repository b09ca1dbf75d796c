package app.data.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

import app.chat.UserManager;
import app.net.ApiClient;
import app.net.rx.BaseObserver;
import app.security.CryptoHelper;
import cn.smssdk.SMSSDK;
import com.common.data.bean.UserBean;
import stubserver.StubServer;
import io.reactivex.Single;
import ui.base.BasePresenter;

/**
 * The stand-in server on loopback, the app pointed at it, and one repository answer as a presenter
 * gets it: create it as an anonymous subclass with the answer's type, new ServerCall<UserBean>() {},
 * as the presenters do with BaseObserver, and pass it to the repository.
 */
public class ServerCall<T> extends BaseObserver<T> {
    public static StubServer server;

    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0, Files.createTempDirectory("stub-server").toFile());
            ApiClient.instance = null;
        }
        // Each Robolectric sandbox (a test under another graphics mode) holds its own server, while the
        // settings are the JVM's: point them back at this sandbox's server on every use
        if (!server.url().equals(System.getProperty("tplayer.server"))) {
            System.setProperty("tplayer.server", server.url());
            System.setProperty("tplayer.serverKey", server.publicKeyBase64());
            System.setProperty("tplayer.wechat", server.url());
            CryptoHelper.getInstance().init();
        }
        return server;
    }

    public static UserRepository users() throws Exception {
        server();
        return new UserRepository(ApiClient.getInstance().getApi(), RuntimeEnvironment.getApplication());
    }

    public static RoomRepository rooms() throws Exception {
        server();
        return new RoomRepository(ApiClient.getInstance().getApi(), RuntimeEnvironment.getApplication());
    }

    public static DynamicRepository posts() throws Exception {
        server();
        return new DynamicRepository(ApiClient.getInstance().getApi(), RuntimeEnvironment.getApplication());
    }

    /** Registers a new user with the code the SMS service sent, logs in and keeps the session, as the login screens do. */
    public static UserBean signUp(String phone) throws Exception {
        UserRepository users = users();
        SMSSDK.getVerificationCode("86", phone);
        String code = null;
        for (int i = 0; i < 500 && code == null; i++) {
            Thread.sleep(10);
            code = server.lastSmsCode(phone);
        }
        ServerCall<UserBean> registered = new ServerCall<UserBean>() {};
        users.registerUser(phone, "secret1", code, registered);
        UserManager.getInstance().setUser(registered.await());
        return UserManager.getInstance().getUser();
    }

    /** Logs in with the password of signUp and keeps the session. */
    public static UserBean logIn(String phone) throws Exception {
        ServerCall<UserBean> login = new ServerCall<UserBean>() {};
        users().loginByPassword(phone, "secret1", login);
        UserManager.getInstance().setUser(login.await());
        return UserManager.getInstance().getUser();
    }

    public static <T> ServerCall<T> of(Single<T> single) {
        ServerCall<T> call = new ServerCall<T>() {};
        single.subscribe(call);
        return call;
    }

    public T value;
    public Throwable error;
    public boolean done;

    public ServerCall() {
        super(new BasePresenter<>());
    }

    @Override
    public void onSuccess(T t) {
        value = t;
        done = true;
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        done = true;
    }

    /** Runs the main looper until the answer has arrived; fails on an error answer. */
    public T await() throws Exception {
        Throwable e = awaitError();
        if (e != null) throw new AssertionError("server answered an error: " + e.getMessage(), e);
        return value;
    }

    public Throwable awaitError() throws Exception {
        for (int i = 0; i < 1000 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!done) throw new AssertionError("no answer from the server");
        return error;
    }
}

/*
 * Base for the API repositories: subclasses build a JSON request string, and request() posts it
 * with the current user's token and id from UserManager, a device key from CryptoHelper and an MD5
 * digest of that string, then feeds the mapped reply to the caller's BaseObserver.
 */
package app.data.api;

import android.content.Context;

import app.chat.UserManager;
import app.net.ApiService;
import app.net.rx.BaseObserver;
import app.net.rx.ErrorHandlingObserver;
import app.net.rx.ResponseMapper;
import app.net.rx.ThreadTransformers;
import app.security.CryptoHelper;
import app.util.RequestBuilder;

public abstract class BaseRepository {

    public final ApiService apiService;
    public Context context;

    public BaseRepository(ApiService apiClient, Context context) {
        this.apiService = apiClient;
        this.context = context;
    }

    public int getUserId() {
        return UserManager.getInstance().getUser().userId;
    }

    public String getToken() {
        return UserManager.getInstance().getUser().token;
    }

    public String getDeviceId() {
        return CryptoHelper.getInstance().getEncryptedKey();
    }

    /**
     * Credentials are read on every call and getUser() is dereferenced directly, so UserManager
     * must hold a user; the digest covers exactly the string sent as the body.
     */
    public <T> void request(String requestJson, BaseObserver<T> observer) {
        apiService.postApi(getToken(),getUserId(),getDeviceId(),CryptoHelper.getInstance().digestMd5(requestJson),
                        RequestBuilder.createJsonBody(requestJson))
                .map(new ResponseMapper<T>(observer))
                .compose(ThreadTransformers.singleIoThenMain())
                .subscribe(new ErrorHandlingObserver<>(observer));
    }

    public <T> void makeRequest(String requestJson, BaseObserver<T> observer) {
        request(requestJson, observer);
    }
}

/*
 * Request builders for account, profile, notification and settings calls. Most methods follow the
 * sibling repository's path: fill an ArrayMap, or pass null or an empty map when there are no
 * parameters, build JSON with a ResultCodes code, and send it through the inherited request(). A
 * few build their own Rx chains. uploadImage posts a multipart file through apiService.uploadFiles
 * instead of postApi, and compressImages and postRequest return a Single for the caller to
 * subscribe to. loginByWechat first exchanges an authorization code for an openid and access token
 * with a direct OkHttp call, then posts the login request.
 */
package app.data.api;

import android.content.Context;
import android.util.ArrayMap;

import com.common.data.bean.AdConfigBean;
import com.common.data.bean.CaseFansBean;
import com.common.data.bean.MessageAutoInfo;
import com.common.data.bean.PraiseNotifyBean;
import com.common.data.bean.RewardBean;
import com.common.data.bean.RoomInfoBean;
import com.common.data.bean.SignWeekBean;
import com.common.data.bean.SystemNotifyBean;
import com.common.data.bean.TagBean;
import com.common.data.bean.UserApplyBean;
import com.common.data.bean.UserBean;
import com.common.data.bean.VersionBean;
import com.common.data.bean.WebNavBean;

import app.model.bean.LikeCountBean;
import app.chat.UserManager;
import app.net.ApiClient;
import app.net.ApiService;
import app.net.ResultCodes;
import app.net.rx.BaseObserver;
import app.net.rx.ErrorHandlingObserver;
import app.net.rx.ResponseMapper;
import app.net.rx.ThreadTransformers;
import app.security.CryptoHelper;
import app.util.DeviceInfo;
import app.util.QiniuUploader;
import app.util.RequestBuilder;

import dagger.hilt.android.qualifiers.ApplicationContext;

import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

@Singleton
public class UserRepository extends BaseRepository{
    /**
     * Hilt injects the application context, which loginByPassword, registerUser and loginByWechat
     * use to read the device id.
     */
    @Inject
    public UserRepository(ApiService apiClient, @ApplicationContext Context context) {
        super(apiClient, context);
    }

    /**
     * The keys Url and Web_name are capitalised, unlike the other calls; JSON keys are
     * case-sensitive, so keep the spelling when editing.
     */
    public void addWebNav(String name, String url, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("Url", url);
        map.put("Web_name", name);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_327, map);
        request(requestJson, observer);
    }

    /**
     * The body carries only status under CODE_319 and no user id; request() still attaches the
     * current user's token and id.
     */
    public void setExpandDisturb(int status, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("status", status);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_319, map);
        request(requestJson, observer);
    }

    /**
     * Passes null instead of a map, as getSignWeek, deleteAccount and the other parameterless
     * calls do. getTagList and getAdConfig pass an empty map instead, so buildRequestFromMap is
     * fed both forms.
     */
    public void getAppSettings(BaseObserver<Object> observer) {
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_403, null);
        request(requestJson, observer);
    }

    /**
     * The URL list goes into the map as a List, leaving its JSON form to RequestBuilder.
     */
    public void updateFeatureWall(List<String> urls, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("featureWall", urls);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_401, map);
        request(requestJson, observer);
    }

    /**
     * fieldName is used verbatim as the JSON key, so one field changes per call. For example,
     * updateUserField("nick", "abc", obs) puts nick → abc into the map under CODE_107, and the
     * reply is mapped as a UserBean.
     */
    public void updateUserField(String fieldName, Object value, BaseObserver<UserBean> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put(fieldName, value);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_107, map);
        request(requestJson, observer);
    }

    /**
     * observeOn(io()) moves the map step, and with it the QiniuUploader.uploadFiles call, onto the
     * io scheduler. No switch back follows, so the subscriber receives the result on that thread.
     * Nothing runs until the caller subscribes; userId and multiple are passed straight through,
     * with the third argument fixed to true.
     */
    public Single<List<String>> compressImages(List<String> imagePaths, String userId, boolean multiple) {
        return Single.just(imagePaths)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(imagePathList -> QiniuUploader.uploadFiles(imagePathList, userId, true, multiple));
    }

    public void uploadImage(String path, BaseObserver<String> observer) {
        // Builds a one-part multipart form named txt whose file name is <userId>_115_<original
        // name>; for example, user 42 and /sdcard/a.jpg give 42_115_a.jpg. The file is only
        // wrapped here, not read or checked.
        Single.just(path).map(rawImagePath->{
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);
                        File file = new File(rawImagePath);
                        RequestBody requestBody = RequestBody.create(
                                MediaType.parse("multipart/form-data"), file);
                        String partName = UserManager.getInstance().getUser().userId + "_115";
                        builder.addFormDataPart("txt", partName + "_" + file.getName(), requestBody);
                        // Only the parts list is returned because apiService.uploadFiles takes
                        // parts. This upload carries the token and user id but no device key or
                        // MD5 digest, unlike request().
                        return builder.build().parts();
                })
                .flatMap(parts ->
                        apiService.uploadFiles(getToken(),getUserId(),parts))
                .map(new ResponseMapper<String>(observer,false))
                .compose(ThreadTransformers.singleIoThenMain())
                .subscribe(new ErrorHandlingObserver<String>(observer));

    }


    /**
     * Page size goes under key size here, not pageSize.
     */
    public void getSystemNotifications(int page, int pageSize, BaseObserver<List<SystemNotifyBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        map.put("size", pageSize);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_427, map);
        request(requestJson, observer);
    }


    /**
     * Uses the same send path as request(), but it is fixed to CODE_202 with a caller-supplied map
     * and is returned as a Single instead of being subscribed. ResponseMapper gets a null
     * observer, so the caller's own subscription handles the value and any error.
     */
    public Single<Object> postRequest(Map<String,Object> map) {
        String json = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_202, map);
        return apiService.postApi(getToken(),getUserId(),getDeviceId(),CryptoHelper.getInstance().digestMd5(json),RequestBuilder.createJsonBody(json))
                .map(new ResponseMapper<>(null))
                .compose(ThreadTransformers.singleIoThenMain());
    }

    public void getTagList(BaseObserver<List<TagBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_404, map);
        request(requestJson, observer);
    }

    /**
     * request() still reads the token and user id from UserManager, so a user object must be
     * present even for this login. The mac field joins the device id and MAC address with "--";
     * for example, abc and 02:00 give abc--02:00.
     */
    public void loginByPassword(String account, String password, BaseObserver<UserBean> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("phone", account);
        map.put("password", password);
        // The same literal 115 is sent by registerUser and loginByWechat, as Version by
        // fetchUserProfile, and in uploadImage's file name, so a change has to be made in each
        // place.
        map.put("appversion", 115);
        map.put("mac", DeviceInfo.getDeviceId(context)  + "--" + DeviceInfo.getMacAddress());
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_104, map);
        request(requestJson,observer);
    }

    /**
     * Same fields as loginByPassword, plus the SMS code under code, sent with CODE_128.
     */
    public void registerUser(String phoneNumber, String password, String smsCode, BaseObserver<UserBean> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("phone", phoneNumber);
        map.put("password", password);
        map.put("code", smsCode);
        map.put("appversion", 115);
        map.put("mac", DeviceInfo.getDeviceId(context)  + "--" + DeviceInfo.getMacAddress());
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_128, map);
        request(requestJson, observer);
    }

    /**
     * Carries no appversion or mac, unlike registerUser, though the phone, password and code keys
     * match.
     */
    public void resetPassword(String phoneNumber, String newPassword, String smsCode, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("phone", phoneNumber);
        map.put("password", newPassword);
        map.put("code", smsCode);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_127, map);
        request(requestJson, observer);
    }



    public void getVersion(BaseObserver<VersionBean> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("typ", 1);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_120, map);
        request(requestJson, observer);
    }

    /**
     * Looks up any user by id under CODE_407, whereas fetchUserProfile takes no id.
     */
    public void getUserInfo(int id, BaseObserver<UserBean> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", id);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_407, map);
        request(requestJson, observer);
    }

    /**
     * Same keys as setFollowStatus, but sent under CODE_304 instead of CODE_203.
     */
    public void updateUserStatus(int userId, int status, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("status", status);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_304, map);
        request(requestJson, observer);
    }

    /**
     * signToday uses the same code with an extra field, so the two calls differ only in the body.
     */
    public void getSignWeek(BaseObserver<List<SignWeekBean>> observer) {
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_430, null);
        request(requestJson, observer);
    }

    /** 今日签到：CODE_430 带 sign=1，返回签到后的本周 */
    public void signToday(BaseObserver<List<SignWeekBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("sign", 1);
        request(RequestBuilder.buildRequestFromMap(ResultCodes.CODE_430, map), observer);
    }

    /**
     * No scheduler is applied inside, so the blocking execute() runs on whatever thread the
     * subscribing chain provides; loginByWechat applies ThreadTransformers downstream of it.
     */
    public Single<Map<String, Object>> fetchWechatUserInfo(String authorizationCode) {
        return Single.just(authorizationCode)
                .map(code ->
                        ApiClient.wechatUrl() + "sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + authorizationCode + "&grant_type=authorization_code")
                .map(url -> {
                    // execute() blocks until the response arrives and uses the shared client from
                    // ApiClient.
                    Request request = new Request.Builder().url(url).build();
                    return ApiClient.getInstance().getHttpClient().newCall(request).execute();
                })
                .map(response -> {
                    // On a 2xx reply the body is parsed, and getString throws JSONException if
                    // openid or access_token is missing, which fails the Single. Any other status
                    // closes the response and fails with an IOException carrying the code, for
                    // example HTTP 400.
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String openId = jsonObject.getString("openid");
                        String accessToken = jsonObject.getString("access_token");
                        // The returned map is mutable; loginByWechat adds appversion and mac to
                        // it, so the login body holds accessToken, openid, appversion and mac.
                        Map<String, Object> result = new ArrayMap<>();
                        result.put("accessToken", accessToken);
                        result.put("openid", openId);
                        return result;
                    }
                    response.close();
                    throw new IOException("HTTP " + response.code());
                });
    }

    public void deleteAccount(BaseObserver<Object> observer) {
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_119, null);
        request(requestJson, observer);
    }


    public void verifyPhoneCode(String phone, String smsCode, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("phone", phone);
        map.put("code", smsCode);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_129, map);
        request(requestJson, observer);
    }

    /**
     * The version literal goes under capitalised Version here, not appversion as in the login
     * calls.
     */
    public void fetchUserProfile(BaseObserver<UserBean> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("Version", 115);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_106, map);
        request(requestJson, observer);
    }

    /**
     * The openid key matches the one fetchWechatUserInfo puts in its result.
     */
    public void bindWechat(String openid, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("openid", openid);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_131, map);
        request(requestJson, observer);
    }

    public void getAutoMessage(String key, BaseObserver<MessageAutoInfo> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("key", key);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_801, map);
        request(requestJson, observer);
    }

    /**
     * Chains two network steps: the code exchange, then a CODE_105 post whose JSON is built inside
     * the stream. request() takes a finished string and subscribes itself, so its postApi call,
     * ResponseMapper and ErrorHandlingObserver are repeated inline. A failure in either step
     * reaches the observer through ErrorHandlingObserver.
     */
    public void loginByWechat(String authCode, BaseObserver<UserBean> observer) {
        fetchWechatUserInfo(authCode)
                .map(map -> {
                    map.put("appversion", 115);
                    map.put("mac", DeviceInfo.getDeviceId(context) + "--" + DeviceInfo.getMacAddress());
                    String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_105, map);
                    return requestJson;
                })
                .flatMap(requestJson -> apiService.postApi(getToken(),getUserId(), getDeviceId(), CryptoHelper.getInstance().digestMd5(requestJson),  RequestBuilder.createJsonBody(requestJson)))
                .map(new ResponseMapper<UserBean>(observer))
                .compose(ThreadTransformers.singleIoThenMain())
                .subscribe(new ErrorHandlingObserver<>(observer));
    }


    public void clearApplyCount(BaseObserver<Object> observer) {
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_433, null);
        request(requestJson, observer);
    }

    /**
     * Maps to LikeCountBean, like getMessageCounts, but under CODE_220 rather than CODE_432.
     */
    public void getUnreadCounts(BaseObserver<LikeCountBean> observer) {
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_220, null);
        request(requestJson, observer);
    }

    public void getPraiseNotices(int page, int pageSize, BaseObserver<List<PraiseNotifyBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_224, map);
        request(requestJson, observer);
    }

    /**
     * Reuses CODE_209 with typ 0, the code DynamicRepository sends with typ 1 for comments and typ
     * 3 for replies.
     */
    public void getPraiseNotifyList(int page, int pageSize, BaseObserver<List<PraiseNotifyBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("typ", 0);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_209, map);
        request(requestJson, observer);
    }

    /**
     * The three clear calls share CODE_221, and each sends one key set to -1: likecount,
     * commentCount or sysCount. Note the lowercase likecount.
     */
    public void clearLikeCount(BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("likecount", -1);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_221, map);
        request(requestJson, observer);
    }

    public void clearCommentCount(BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("commentCount", -1);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_221, map);
        request(requestJson, observer);
    }

    public void clearSysCount(BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("sysCount", -1);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_221, map);
        request(requestJson, observer);
    }

    public void getMessageCounts(BaseObserver<LikeCountBean> observer) {
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_432, null);
        request(requestJson, observer);
    }

    public void deleteWebNav(int id, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", id);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_328, map);
        request(requestJson, observer);
    }

    /**
     * Same code and keys as DynamicRepository.setUserStatus.
     */
    public void setFollowStatus(int userId, int status, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("status", status);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_203, map);
        request(requestJson, observer);
    }

    public void getAdConfig(BaseObserver<AdConfigBean> observer) {
        Map<String, Object> map = new ArrayMap<>();
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_313, map);
        request(requestJson, observer);
    }

    /**
     * CODE_302 list of UserBean; unlike searchUsers, it carries no age, gender or keyword filters.
     */
    public void getUserList(int page, int pageSize, BaseObserver<List<UserBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_302, map);
        request(requestJson, observer);
    }

    public void getRewardList(BaseObserver<List<RewardBean>> observer) {
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_431, null);
        request(requestJson, observer);
    }

    /**
     * getCaseFans below sends the same keys under CODE_110 instead of CODE_111 and maps to the
     * same bean.
     */
    public void getFollowers(int userId, int page, int pageSize, BaseObserver<List<CaseFansBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_111, map);
        request(requestJson, observer);
    }

    public void getCaseFans(int userId, int page, int pageSize, BaseObserver<List<CaseFansBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_110, map);
        request(requestJson, observer);
    }

    public void getRoomInfo(BaseObserver<RoomInfoBean> observer) {
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_308, null);
        request(requestJson, observer);
    }

    public void getUserApplies(int page, int pageSize, BaseObserver<List<UserApplyBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_305, map);
        request(requestJson, observer);
    }

    /**
     * Uses page and pageSize, unlike getSystemNotifications, which sends size.
     */
    public void getWebNavList(int page, int pageSize, BaseObserver<List<WebNavBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_321, map);
        request(requestJson, observer);
    }
}

/*
 * Request builders for the dynamic, comment, reply, user and report calls. Each method fills an
 * ArrayMap with the call's parameters and turns it into a JSON request with a ResultCodes
 * operation code through RequestBuilder.buildRequestFromMap. It hands that string to the inherited
 * request(), which adds the current user's credentials and delivers the typed reply to the
 * observer. The class keeps no state of its own. Some operations share one code and are told apart
 * only by typ, and key spellings differ between calls, so copy them exactly when adding a method.
 */
package app.data.api;

import android.content.Context;
import android.util.ArrayMap;

import com.common.data.bean.CommBean;
import com.common.data.bean.DynamicBean;
import com.common.data.bean.PraiseBean;
import com.common.data.bean.TopicBean;
import com.common.data.bean.UserBean;

import app.net.ApiService;
import app.net.ResultCodes;
import app.net.rx.BaseObserver;
import app.util.RequestBuilder;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DynamicRepository extends BaseRepository{

    /**
     * Hilt supplies the application context, so the context kept in BaseRepository is not tied to
     * any activity.
     */
    @Inject
    public DynamicRepository(ApiService apiClient, @ApplicationContext Context context) {
        super(apiClient, context);
    }

    /**
     * The id goes out under cId, the key the comment, praise and delete calls also use.
     */
    public void getDynamicDetail(int id, BaseObserver<DynamicBean> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("cId", id);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_226, map);
        request(requestJson, observer);
    }

    /**
     * Same keys as getRecommendedDynamics; only the code differs, CODE_214 here against CODE_201
     * there. sex is passed through as given.
     */
    public void getNearbyDynamics(int page, int pageSize, int min_age, int max_age,String sex, BaseObserver<List<DynamicBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("maxAge", max_age);
        map.put("minAge", min_age);
        map.put("sex", sex);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_214, map);
        request(requestJson, observer);
    }

    /**
     * CODE_209 lists either comments or replies depending on typ: 1 here, 3 in getReplyList, and
     * UserRepository.getPraiseNotifyList sends it with typ 0. The commentId argument is sent as
     * cId.
     */
    public void getCommentList(int commentId, int page, int pageSize, BaseObserver<List<CommBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("cId", commentId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("typ", 1);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_209, map);
        request(requestJson, observer);
    }

    public void getRecommendedDynamics(int page, int pageSize, int min_age, int max_age,String sex, BaseObserver<List<DynamicBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("minAge", min_age);
        map.put("maxAge", max_age);
        map.put("sex", sex);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_201, map);
        request(requestJson, observer);
    }

    /**
     * Page size goes under key size, not pageSize; searchTopics does the same.
     */
    public void getTopicDynamics(int page, int pageSize, String topicName, BaseObserver<List<DynamicBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        map.put("size", pageSize);
        map.put("topicName", topicName);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_414, map);
        request(requestJson, observer);
    }

    /**
     * Same body as getCommentList, typ 1 included, but under CODE_210 and mapped to PraiseBean.
     */
    public void getPraiseList(int commentId, int page, int pageSize, BaseObserver<List<PraiseBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("cId", commentId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("typ", 1);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_210, map);
        request(requestJson, observer);
    }

    /**
     * Differs from getCommentList only in typ 3, so both results map to CommBean.
     */
    public void getReplyList(int commentId, int page, int pageSize, BaseObserver<List<CommBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("cId", commentId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("typ", 3);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_209, map);
        request(requestJson, observer);
    }


    /**
     * userId is sent as its own body field, separate from the caller id that request() attaches.
     */
    public void getUserDynamics(int page, int pageSize, int userId, BaseObserver<List<DynamicBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_114, map);
        request(requestJson, observer);
    }

    /**
     * Sends the given userId with token set to an empty string under CODE_122; the caller's own
     * token still travels with the request through request().
     */
    public void resetUserToken(int userId, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("token", "");
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_122, map);
        request(requestJson, observer);
    }

    /**
     * Age keys are lowercase minage and maxage here, while the dynamic searches use minAge and
     * maxAge; the keyword goes under key.
     */
    public void searchUsers(int minAge, int maxAge, String gender, String keyword, int page, int pageSize, BaseObserver<List<UserBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("minage", minAge);
        map.put("maxage", maxAge);
        map.put("sex", gender);
        map.put("key", keyword);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_116, map);
        request(requestJson, observer);
    }

    /**
     * CODE_301 with the recipient id and raw text; the observer gets the reply as a plain Object.
     */
    public void sendPrivateMessage(int userId, String content, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("content", content);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_301, map);
        request(requestJson, observer);
    }


    /**
     * The keyword goes under key, the same key searchUsers uses.
     */
    public void searchTopics(String keyword, int page, int pageSize, BaseObserver<List<TopicBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        map.put("size", pageSize);
        map.put("key", keyword);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_412, map);
        request(requestJson, observer);
    }

    /**
     * Carries only userId, no status; setUserStatus sends a status value under CODE_203.
     */
    public void followUser(int userId, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_435, map);
        request(requestJson, observer);
    }

    /**
     * The target user's id goes under id rather than userId.
     */
    public void updateNote(int userId, String note, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", userId);
        map.put("note", note);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_130, map);
        request(requestJson, observer);
    }

    /**
     * CODE_206 adds either a comment (typ 1) or a reply (typ 3, see addReply); the reply is mapped
     * to an Integer.
     */
    public void addComment(int commentId, String content, BaseObserver<Integer> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("cId", commentId);
        map.put("content", content);
        map.put("typ", 1);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_206, map);
        request(requestJson, observer);
    }

    /**
     * Deletion keys differ: deleteComment sends cId under CODE_211, deleteReply sends ccId under
     * CODE_207.
     */
    public void deleteComment(int id, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("cId", id);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_211, map);
        request(requestJson, observer);
    }

    public void deleteReply(int id, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("ccId", id);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_207, map);
        request(requestJson, observer);
    }

    public void blockUser(int userId, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_303, map);
        request(requestJson, observer);
    }



    /**
     * Same code and keys as addComment; typ 3 is the only difference.
     */
    public void addReply(int commentId, String content, BaseObserver<Integer> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("cId", commentId);
        map.put("content", content);
        map.put("typ", 3);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_206, map);
        request(requestJson, observer);
    }

    public void setDynamicVisibility(int dynamicId, boolean isPrivate, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("cid", dynamicId);
        // The flag picks the code while the body stays the same: isPrivate true sends CODE_437,
        // false sends CODE_436. The id goes under lowercase cid.
        int code = isPrivate ? ResultCodes.CODE_437 : ResultCodes.CODE_436;
        String requestJson = RequestBuilder.buildRequestFromMap(code, map);
        request(requestJson, observer);
    }

    /**
     * url is sent as an empty string under CODE_438, together with the target user's id.
     */
    public void clearUserPhoto(int userId, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("url", "");
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_438, map);
        request(requestJson, observer);
    }

    /**
     * Sends cId, the user id as ouserId, typ 1 and status under CODE_205; setReplyStatus adds
     * ccId, uses typ 3 and sends CODE_222.
     */
    public void setCommentStatus(int commentId, int userId, int status, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("cId", commentId);
        map.put("ouserId", userId);
        map.put("typ", 1);
        map.put("status", status);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_205, map);
        request(requestJson, observer);
    }

    public void setReplyStatus(int commentId, int replyId, int userId, int status, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("cId", commentId);
        map.put("ccId", replyId);
        map.put("ouserId", userId);
        map.put("status", status);
        map.put("typ", 3);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_222, map);
        request(requestJson, observer);
    }

    /**
     * Same code and keys as UserRepository.setFollowStatus.
     */
    public void setUserStatus(int userId, int status, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("status", status);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_203, map);
        request(requestJson, observer);
    }

    /**
     * Both report calls use CODE_901: this one sends the id as cId with idtyp and typ both 2,
     * while reportUser sends it as id with both set to 1.
     */
    public void reportDynamic(int commentId, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("cId", commentId);
        map.put("idtyp", 2);
        map.put("typ", 2);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_901, map);
        request(requestJson, observer);
    }

    /** 举报用户：CODE_901，idtyp 1（0 房间，2 动态） */
    public void reportUser(int userId, BaseObserver<Object> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", userId);
        map.put("idtyp", 1);
        map.put("typ", 1);
        request(RequestBuilder.buildRequestFromMap(ResultCodes.CODE_901, map), observer);
    }

    /**
     * Unlike searchUsers, the keyword goes under searchContent and the ages use camel-case keys,
     * under CODE_215.
     */
    public void searchDynamics(int page, int pageSize, int minAge, int maxAge, String gender, String keyword, BaseObserver<List<DynamicBean>> observer) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("minAge", minAge);
        map.put("maxAge", maxAge);
        map.put("sex", gender);
        map.put("searchContent", keyword);
        String requestJson = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_215, map);
        request(requestJson, observer);
    }
}

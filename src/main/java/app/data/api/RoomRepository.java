/*
 * Builds room-related API requests and sends them through ApiService. Each body is a string that
 * RequestBuilder makes from a result code and an optional parameter map, and it travels with the
 * token, user id, device id and an MD5 digest of that same string. Single-step calls pass the body
 * to the base class's makeRequest with the caller's BaseObserver. enterRoom, updateRoomSpeed,
 * addRoomFilm, changeFilm and removeFilm chain a parameterless CODE_308 request with flatMap, so
 * their callback receives the room as read after the change. Several methods read the current room
 * from RoomManager, so a room must be set before they are called.
 */
package app.data.api;

import android.content.Context;
import android.util.ArrayMap;

import com.common.data.bean.AddRoomFilmData;
import com.common.data.bean.RoomInfoBean;
import com.common.data.bean.RoomListBean;
import com.common.data.bean.RoomSettingBean;
import com.common.data.bean.UserBean;

import app.chat.HxChatManager;
import app.chat.RoomManager;
import app.config.room.DefaultRoomImages;
import app.net.ApiService;
import app.net.ResultCodes;
import app.net.rx.BaseObserver;
import app.net.rx.ErrorHandlingObserver;
import app.net.rx.ResponseMapper;
import app.net.rx.ThreadTransformers;
import app.security.CryptoHelper;
import app.util.JsonUtils;
import app.util.RequestBuilder;
import app.util.TextFormatter;

import dagger.hilt.android.qualifiers.ApplicationContext;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 房间仓库：处理房间相关API
 */
@Singleton
public class RoomRepository extends BaseRepository {

    /**
     * Hilt supplies one shared instance. apiService and context go to BaseRepository, and the
     * apiService field used below is inherited from it.
     */
    @Inject
    public RoomRepository(ApiService apiService, @ApplicationContext Context context) {
        super(apiService, context);
    }

    // ========== 房间基础操作 ==========

    /**
     * 1.1 创建房间 - CODE_306
     */
    public void createRoom(
            String roomName, String resource,
            String pwd, int peoplenum,
            String image, String groupId,
            int playSpeed,
            BaseObserver<RoomInfoBean> callback) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("resource", resource);
        params.put("roomName", roomName);
        // A missing or empty image falls back to the fourth entry of DEFAULT_ROOM_IMAGES, so
        // createRoom sends the img key in both branches.
        if (TextFormatter.isNotEmpty(image)) {
            params.put("img", image);
        } else {
            params.put("img", DefaultRoomImages.DEFAULT_ROOM_IMAGES[3]);
        }
        params.put("roomPwd", pwd);
        params.put("peoplenum", peoplenum);
        params.put("groupid", groupId);
        // version is a fixed number in every create request and is not taken from the caller.
        params.put("version", 115);
        // A play speed of 0 is replaced with 10, so passing 0 sends playspeed 10, while passing 15
        // sends 15 unchanged.
        params.put("playspeed", playSpeed == 0 ? 10 : playSpeed);

        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_306, params);
        makeRequest(body, callback);
    }

    /**
     * 1.2 通过ID搜索房间 - CODE_901
     */
    public void reportRoom(
            int roomId,
            BaseObserver<Object> callback) {
        // Only the room id varies; idtyp and typ are sent as 0 on every call.
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", roomId);
        params.put("idtyp", 0);
        params.put("typ", 0);

        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_901, params);
        makeRequest(body, callback);
    }

    /**
     * 1.3 进入房间 - CODE_307 + CODE_308
     */
    public void enterRoom(
            int roomId,
            String pwd,
            BaseObserver<RoomInfoBean> callback) {

        Map<String, Object> params = new ArrayMap<>();
        params.put("roomId", roomId);
        params.put("roomPwd", pwd);
        // The first body carries the room id and password. The room data the callback receives
        // comes from the separate CODE_308 request below.
        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_307, params);

        // The first response is mapped without the callback and its value is dropped in flatMap.
        // If this call errors, flatMap never runs, the error goes straight to
        // ErrorHandlingObserver, and no CODE_308 request is made.
        apiService.postApi(
                getToken(),
                getUserId(),
                getDeviceId(),
                CryptoHelper.getInstance().digestMd5(body),
                RequestBuilder.createJsonBody(body)
        )
                .map(new ResponseMapper<>())
                .flatMap(result -> {
                    // A null map yields a body that carries only the code. A new digest is
                    // computed because each digest is taken over the body that is sent with it.
                    String nextBody = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_308, null);
                    return apiService.postApi(
                            getToken(),
                            getUserId(),
                            getDeviceId(),
                            CryptoHelper.getInstance().digestMd5(nextBody),
                            RequestBuilder.createJsonBody(nextBody)
                    );
                })
                .map(new ResponseMapper<>(callback))
                .compose(ThreadTransformers.singleIoThenMain())
                .subscribe(new ErrorHandlingObserver<>(callback));
    }

    /**
     * 1.4 离开房间 - CODE_349
     */
    public void leaveRoom(
            int roomId,
            BaseObserver<Object> callback) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("roomId", roomId);

        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_349, params);
        makeRequest(body, callback);
    }

    /**
     * 1.5 续费房间 - CODE_322 + CODE_308
     */
    public void updateRoomSpeed(
            int playSpeed,
            long payDuration,
            BaseObserver<RoomInfoBean> callback) {

        // The current room must already be set in RoomManager, since its fields are read directly.
        // Every value except playspeed and payDuration is copied from it, so the request restates
        // the whole room with only the speed changed.
        RoomInfoBean currentRoom = RoomManager.getInstance().getRoomInfo();

        Map<String, Object> params = new ArrayMap<>();
        params.put("roomId", currentRoom.roomId);
        params.put("roomName", currentRoom.roomName);
        params.put("img", currentRoom.img);
        params.put("roomPwd", currentRoom.pwd);
        params.put("peoplenum", currentRoom.peoplenum);
        params.put("groupid", currentRoom.groupid);
        params.put("playspeed", playSpeed);
        params.put("mindex", currentRoom.mindex);
        // payDuration is sent as a decimal string, so 3600L becomes "3600", while the other
        // numbers stay numeric.
        params.put("payDuration", String.valueOf(payDuration));

        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_322, params);

        // This follows the same two-step flow as enterRoom. The CODE_322 response is discarded,
        // and the callback gets the room from the CODE_308 call that follows.
        apiService.postApi(
                getToken(),
                getUserId(),
                getDeviceId(),
                CryptoHelper.getInstance().digestMd5(body),
                RequestBuilder.createJsonBody(body)
        )
                .map(new ResponseMapper<>())
                .flatMap(result -> {
                    String nextBody = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_308, null);
                    return apiService.postApi(
                            getToken(),
                            getUserId(),
                            getDeviceId(),
                            CryptoHelper.getInstance().digestMd5(nextBody),
                            RequestBuilder.createJsonBody(nextBody)
                    );
                })
                .map(new ResponseMapper<>(callback))
                .compose(ThreadTransformers.singleIoThenMain())
                .subscribe(new ErrorHandlingObserver<>(callback));
    }

    // ========== 2. 搜索查询 ==========

    /**
     * 2.1 搜索全部房间 - CODE_360
     */
    public void searchAllRooms(
            int page, int pageSize,
            String keyword, int status,
            int peopleNum, int ageMin, int ageMax, String gender,
            BaseObserver<List<RoomListBean>> callback) {
        // ispwd carries the status argument and sex the gender string. searchRooms builds the
        // identical map and differs only in its result code.
        Map<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("key", keyword);
        params.put("ispwd", status);
        params.put("num", peopleNum);
        params.put("minage", ageMin);
        params.put("maxage", ageMax);
        params.put("sex", gender);

        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_360, params);
        makeRequest(body, callback);
    }

    /**
     * 2.2 搜索房间 - CODE_316
     */
    public void searchRooms(
            int page, int pageSize,
            String keyword, int status,
            int peopleNum, int ageMin, int ageMax, String gender,
            BaseObserver<List<RoomListBean>> callback) {
        // This is the same parameter map as searchAllRooms, sent under CODE_316 instead of
        // CODE_360.
        Map<String, Object> params = new ArrayMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("key", keyword);
        params.put("ispwd", status);
        params.put("num", peopleNum);
        params.put("minage", ageMin);
        params.put("maxage", ageMax);
        params.put("sex", gender);

        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_316, params);
        makeRequest(body, callback);
    }

    // ========== 3. 房间查询 ==========

    /**
     * 3.1 获取当前房间信息 - CODE_308
     */
    public void fetchRoomDetail(BaseObserver<RoomInfoBean> callback) {
        // The body carries only the code. This is the same request that the enter, speed and film
        // methods send as their second step.
        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_308, null);
        makeRequest(body, callback);
    }

    /**
     * 3.2 获取房间用户列表 - CODE_ROOM_USERS
     */
    public void getRoomUsers(BaseObserver<List<UserBean>> callback) {
        // Same parameterless request that removeUserFromRoom issues after a successful invite.
        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_ROOM_USERS, null);
        makeRequest(body, callback);
    }

    /**
     * 3.3 获取房间设置 - CODE_330
     */
    public void getRoomSettings(BaseObserver<RoomSettingBean> callback) {
        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_330, null);
        makeRequest(body, callback);
    }

    /**
     * 3.4 获取用户在线状态 - CODE_450
     */
    public void getUsersOnline(
            int[] userIds,
            BaseObserver<HashMap<String, String>> callback) {
        // The ids go in as an int array under userIds. UserListPresenter2.loadOnlineStatus builds
        // this same CODE_450 body itself and reads the reply as a map keyed by chat username.
        Map<String, Object> params = new ArrayMap<>();
        params.put("userIds", userIds);

        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_450, params);
        makeRequest(body, callback);
    }

    // ========== 4. 房间管理 ==========

    /**
     * 将用户加入当前房间的群组，原样返回列表
     */
    public static List addInvitedUserToGroup(int userId, List users) throws Exception {
        // Adds userId to the chat group of the current room and returns users unchanged, so the
        // method can sit inside a map step. RoomManager must hold a room, and any exception from
        // the chat call reaches the caller.
        HxChatManager.getInstance().addUserToGroup(RoomManager.getInstance().getRoomInfo().groupid, userId);
        return users;
    }

    /**
     * 4.1 邀请用户进房 - CODE_350
     */
    public void removeUserFromRoom(
            int userId,
            BaseObserver<List<UserBean>> callback) {
        // The CODE_350 body holds userId and the current room's id, so a room must already be set
        // in RoomManager.
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", userId);
        RoomInfoBean currentRoom = RoomManager.getInstance().getRoomInfo();
        params.put("roomId", currentRoom.roomId);

        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_350, params);

        // The CODE_350 response is discarded. The callback receives the user list from a follow-up
        // CODE_ROOM_USERS request, after that list passes through a CachePersister built with the
        // same userId.
        apiService.postApi(
                getToken(),
                getUserId(),
                getDeviceId(),
                CryptoHelper.getInstance().digestMd5(body),
                RequestBuilder.createJsonBody(body)
        )
                .map(new ResponseMapper<>())
                .flatMap(result -> {
                    String nextBody = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_ROOM_USERS, null);
                    return apiService.postApi(
                            getToken(),
                            getUserId(),
                            getDeviceId(),
                            CryptoHelper.getInstance().digestMd5(nextBody),
                            RequestBuilder.createJsonBody(nextBody)
                    );
                })
                .map(new ResponseMapper<>(callback))
                .map(new CachePersister(userId))
                .compose(ThreadTransformers.singleIoThenMain())
                .subscribe(new ErrorHandlingObserver<>(callback));
    }

    /**
     * 4.2 房间邦定位置 - CODE_405
     */
    public void updateLocation(
            double longitude,
            double latitude,
            BaseObserver<Object> callback) {
        // Callers pass longitude first, but latitude goes under lat and longitude under lng, so
        // the argument order and the key order differ.
        Map<String, Object> params = new ArrayMap<>();
        params.put("lat", latitude);
        params.put("lng", longitude);

        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_405, params);
        makeRequest(body, callback);
    }

    // ========== 5. 视频播放 ==========

    /**
     * 5.1 添加视频到房间 - CODE_319
     */
    public void addRoomFilm(
            RoomInfoBean roomInfo,
            String name,
            String resource,
            String oresource,
            BaseObserver<RoomInfoBean> callback) {
        // Unlike changeFilm and removeFilm, the room id comes from the roomInfo argument, not from
        // RoomManager.
        AddRoomFilmData addRoomFilmData = new AddRoomFilmData();
        addRoomFilmData.roomId = roomInfo.roomId;
        addRoomFilmData.name = name;
        addRoomFilmData.resource = resource;
        addRoomFilmData.oresource = oresource;

        List<AddRoomFilmData> list = new ArrayList<>();
        list.add(addRoomFilmData);

        // The film is wrapped in a one-element list before it is serialized, so the body holds a
        // JSON array even for a single film. buildRequest takes this JSON string directly rather
        // than a map.
        String films = JsonUtils.getInstance().toJson(list);
        String body = RequestBuilder.buildRequest(ResultCodes.CODE_319, films);

        // As in enterRoom, the CODE_319 result is dropped, and the room read again with CODE_308
        // is what reaches the callback.
        apiService.postApi(
                getToken(),
                getUserId(),
                getDeviceId(),
                CryptoHelper.getInstance().digestMd5(body),
                RequestBuilder.createJsonBody(body)
        )
                .map(new ResponseMapper<>())
                .flatMap(result -> {
                    String nextBody = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_308, null);
                    return apiService.postApi(
                            getToken(),
                            getUserId(),
                            getDeviceId(),
                            CryptoHelper.getInstance().digestMd5(nextBody),
                            RequestBuilder.createJsonBody(nextBody)
                    );
                })
                .map(new ResponseMapper<>(callback))
                .compose(ThreadTransformers.singleIoThenMain())
                .subscribe(new ErrorHandlingObserver<>(callback));
    }

    /**
     * 5.2 切换房间视频 - CODE_322 + CODE_308
     */
    public void changeFilm(
            int mindex,
            int fId,
            BaseObserver<RoomInfoBean> callback) {
        // Uses the same CODE_322 request as updateRoomSpeed, but keeps the stored playspeed and sends
        // mindex and fId. No payDuration is sent. This requires a current room.
        RoomInfoBean currentRoom = RoomManager.getInstance().getRoomInfo();
        Map<String, Object> params = new ArrayMap<>();
        params.put("roomId", currentRoom.roomId);
        params.put("roomName", currentRoom.roomName);
        params.put("img", currentRoom.img);
        params.put("roomPwd", currentRoom.pwd);
        params.put("peoplenum", currentRoom.peoplenum);
        params.put("groupid", currentRoom.groupid);
        params.put("playspeed", currentRoom.playspeed);
        params.put("mindex", mindex);
        params.put("fId", fId);

        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_322, params);

        // The callback gets the room from the CODE_308 step, not from the CODE_322 response.
        apiService.postApi(
                getToken(),
                getUserId(),
                getDeviceId(),
                CryptoHelper.getInstance().digestMd5(body),
                RequestBuilder.createJsonBody(body)
        )
                .map(new ResponseMapper<>())
                .flatMap(result -> {
                    String nextBody = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_308, null);
                    return apiService.postApi(
                            getToken(),
                            getUserId(),
                            getDeviceId(),
                            CryptoHelper.getInstance().digestMd5(nextBody),
                            RequestBuilder.createJsonBody(nextBody)
                    );
                })
                .map(new ResponseMapper<>(callback))
                .compose(ThreadTransformers.singleIoThenMain())
                .subscribe(new ErrorHandlingObserver<>(callback));
    }

    /**
     * 5.3 排片插播 - CODE_320
     */
    public void removeFilm(
            int filmId,
            BaseObserver<RoomInfoBean> callback) {

        Map<String, Object> params = new ArrayMap<>();
        // The room id comes from RoomManager, so a current room is required. filmId is sent under
        // the fId key.
        RoomInfoBean currentRoom = RoomManager.getInstance().getRoomInfo();
        params.put("roomId", currentRoom.roomId);
        params.put("fId", filmId);

        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_320, params);

        // This uses the same drop-then-refetch chain, so the callback sees the room as read after
        // the CODE_320 call.
        apiService.postApi(
                getToken(),
                getUserId(),
                getDeviceId(),
                CryptoHelper.getInstance().digestMd5(body),
                RequestBuilder.createJsonBody(body)
        )
                .map(new ResponseMapper<>())
                .flatMap(result -> {
                    String nextBody = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_308, null);
                    return apiService.postApi(
                            getToken(),
                            getUserId(),
                            getDeviceId(),
                            CryptoHelper.getInstance().digestMd5(nextBody),
                            RequestBuilder.createJsonBody(nextBody)
                    );
                })
                .map(new ResponseMapper<>(callback))
                .compose(ThreadTransformers.singleIoThenMain())
                .subscribe(new ErrorHandlingObserver<>(callback));
    }

    /**
     * 5.4 分享视频 - CODE_434
     */
    public void shareVideo(
            String url,
            String name,
            int roomId,
            int maxPeople,
            BaseObserver<Object> callback) {
        // The name argument is sent as roomName. The body's userId is this client's own id from
        // getUserId, the same value that identifies requests throughout this class.
        Map<String, Object> params = new ArrayMap<>();
        params.put("roomId", roomId);
        params.put("roomName", name);
        params.put("url", url);
        params.put("userId", getUserId());

        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_434, params);
        makeRequest(body, callback);
    }

    // ========== 6. 聊天和连接 ==========

    /**
     * 6.1 退出房间聊天 - CODE_309
     */
    public void connectChat(
            String groupId,
            BaseObserver<Object> callback) {

        // The body carries only CODE_309. groupId is used only after the response arrives, to
        // leave the chat group.
        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_309, null);

        apiService.postApi(
                getToken(),
                getUserId(),
                getDeviceId(),
                CryptoHelper.getInstance().digestMd5(body),
                RequestBuilder.createJsonBody(body)
        )
                .map(new ResponseMapper<>(callback))
                .map(new Function<Object, Object>() {
                    // Runs after the CODE_309 response has been mapped with the callback. The room
                    // owner sends a remove command and any other member sends a leave message,
                    // then the chat group is left. An exception from leaveGroup2 is printed and
                    // swallowed, so the stream still emits o. An exception from either send call
                    // fails the stream and reaches the observer.
                    @Override
                    public Object apply(Object o) throws Exception {
                        // 发送离开消息
                        if (RoomManager.getInstance().isSelfRoomOwner()) {
                            HxChatManager.getInstance().sendRemoveFromRoomCmd();
                        } else {
                            HxChatManager.getInstance().sendLeaveRoomMessage();
                        }

                        // 离开房间聊组
                        try {
                            HxChatManager.getInstance().leaveGroup2(groupId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return o;
                    }
                })
                .compose(ThreadTransformers.singleIoThenMain())
                .subscribe(new ErrorHandlingObserver<>(callback));
    }

    // ========== 辅助方法 ==========

    /**
     * 以给定参数发起请求，返回已切换线程的结果流
     */
    public Single<Object> requestWithParams(Map<String, Object> params) {
        // Unlike the other methods, this one returns the Single instead of subscribing, so the
        // caller must subscribe to get the result. ResponseMapper receives null instead of a
        // callback, and the thread switch is already applied.
        String body = RequestBuilder.buildRequestFromMap(ResultCodes.CODE_ROOM_PARAMS, params);
        return apiService.postApi(
                getToken(),
                getUserId(),
                getDeviceId(),
                CryptoHelper.getInstance().digestMd5(body),
                RequestBuilder.createJsonBody(body)
        )
                .map(new ResponseMapper<>(null))
                .compose(ThreadTransformers.singleIoThenMain());
    }
}

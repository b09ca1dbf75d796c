/*
 * Creates, searches, enters and closes rooms through RoomRepository, with each answer awaited
 * through ServerCall. The user switches between steps, so owner and visitor are distinct users.
 * Failures are checked with awaitError, which returns the error instead of failing. The third test
 * also reads the admin account from the server's data directory and closes a room as that admin.
 */
package app.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.data.bean.RoomInfoBean;
import com.common.data.bean.RoomListBean;
import com.common.data.bean.RoomSettingBean;
import com.common.data.bean.UserBean;
import com.common.data.repository.exception.ApiException;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.Request;

import app.chat.UserManager;
import app.config.room.DefaultRoomImages;
import app.net.ApiClient;
import app.player.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rooms through the app's RoomRepository and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RoomRepositoryTest {

    @Test
    public void createdRoomIsFoundAndEntered() throws Exception {
        ServerCall.signUp("13800000011");
        ServerCall<RoomInfoBean> created = new ServerCall<RoomInfoBean>() {};
        // The room name and the video address are the arguments this test checks; the capacity is
        // 8 and the group id is g1.
        ServerCall.rooms().createRoom("周末电影夜", "http://films.test/a.m3u8", "", 8, "", "g1", 0, created);
        RoomInfoBean room = created.await();
        assertEquals("周末电影夜", room.roomName);

        ServerCall<List<RoomListBean>> found = new ServerCall<List<RoomListBean>>() {};
        // A part of the name must be enough to find the room.
        ServerCall.rooms().searchRooms(1, 20, "电影夜", 0, 0, 0, 0, "", found);
        assertEquals(room.roomId, found.await().get(0).roomId);

        // A second user enters, so entering is checked as someone other than the owner.
        ServerCall.signUp("13800000012");
        ServerCall<RoomInfoBean> entered = new ServerCall<RoomInfoBean>() {};
        ServerCall.rooms().enterRoom(room.roomId, "", entered);
        assertEquals("周末电影夜", entered.await().roomName);
    }

    @Test
    public void enteringAMissingRoomIsAnApiError() throws Exception {
        ServerCall.signUp("13800000013");
        ServerCall<RoomInfoBean> entered = new ServerCall<RoomInfoBean>() {};
        // No room was ever created with this id.
        ServerCall.rooms().enterRoom(987654, "", entered);
        // awaitError returns the failure rather than throwing, so its type can be checked.
        assertTrue(entered.awaitError() instanceof ApiException);
    }

    @Test
    public void aNewUsersRoomTakesTheDefaultSettingsAndTheAdminMayCloseIt() throws Exception {
        ServerCall.signUp("13800000014");
        ServerCall<RoomSettingBean> settings = new ServerCall<RoomSettingBean>() {};
        ServerCall.rooms().getRoomSettings(settings);
        RoomSettingBean defaults = settings.await();
        // The default cover must download as real bytes, not an empty answer.
        assertTrue(ImageUtils.downloadImageBytes(defaults.img).length > 0);
        // the built-in covers the room settings screen offers
        Request cover = new Request.Builder().url(DefaultRoomImages.DEFAULT_ROOM_IMAGES[0]).build();
        // Fetched with the app's own HTTP client, as the settings screen would load it.
        assertEquals(200, ApiClient.getInstance().getHttpClient().newCall(cover).execute().code());
        ServerCall<RoomInfoBean> created = new ServerCall<RoomInfoBean>() {};
        // An empty name with the default image, so the server has to supply the name.
        ServerCall.rooms().createRoom("", "http://films.test/a.m3u8", "", 8, defaults.img, "g2", 0, created);
        RoomInfoBean room = created.await();
        assertEquals(defaults.room_name, room.roomName);

        // user 28, the admin the server holds from its first start, is a VIP
        String[] admin = new String(Files.readAllBytes(new File(ServerCall.server().dataDir(), "admin_account.txt").toPath())).trim().split(" ");
        ServerCall<UserBean> login = new ServerCall<UserBean>() {};
        ServerCall.users().loginByPassword(admin[0], admin[1], login);
        // Setting the user makes the following calls run as the admin.
        UserManager.getInstance().setUser(login.await());
        assertTrue(UserManager.getInstance().isAdmin() && UserManager.getInstance().isVip());
        ServerCall<Object> closed = new ServerCall<Object>() {};
        // Called by the admin on a room it does not own, this must close the room for everyone.
        ServerCall.rooms().leaveRoom(room.roomId, closed);
        closed.await();
        ServerCall<RoomInfoBean> entered = new ServerCall<RoomInfoBean>() {};
        ServerCall.rooms().enterRoom(room.roomId, "", entered);
        // Once the room is closed, entering it again is an API error.
        assertTrue(entered.awaitError() instanceof ApiException);
    }
}

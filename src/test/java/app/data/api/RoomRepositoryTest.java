package app.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.data.bean.RoomInfoBean;
import com.common.data.bean.RoomListBean;
import com.common.data.repository.exception.ApiException;

import java.util.List;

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
        ServerCall.rooms().createRoom("周末电影夜", "http://films.test/a.m3u8", "", 8, "", "g1", 0, created);
        RoomInfoBean room = created.await();
        assertEquals("周末电影夜", room.roomName);

        ServerCall<List<RoomListBean>> found = new ServerCall<List<RoomListBean>>() {};
        ServerCall.rooms().searchRooms(1, 20, "电影夜", 0, 0, 0, 0, "", found);
        assertEquals(room.roomId, found.await().get(0).roomId);

        ServerCall.signUp("13800000012");
        ServerCall<RoomInfoBean> entered = new ServerCall<RoomInfoBean>() {};
        ServerCall.rooms().enterRoom(room.roomId, "", entered);
        assertEquals("周末电影夜", entered.await().roomName);
    }

    @Test
    public void enteringAMissingRoomIsAnApiError() throws Exception {
        ServerCall.signUp("13800000013");
        ServerCall<RoomInfoBean> entered = new ServerCall<RoomInfoBean>() {};
        ServerCall.rooms().enterRoom(987654, "", entered);
        assertTrue(entered.awaitError() instanceof ApiException);
    }
}

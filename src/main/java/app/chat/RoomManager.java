/*
 * Holds the current room's info, member list and settings as one shared instance. It derives room
 * state from these and from the logged-in user in UserManager. Room presence is tracked by a
 * non-zero roomId, so clearRoomId marks the room as left without dropping the other info.
 */
package app.chat;

import com.common.data.bean.RoomInfoBean;
import com.common.data.bean.RoomSettingBean;
import com.common.data.bean.UserBean;

import app.util.TextFormatter;

import java.util.List;

/**
 * 房间管理员
 */
public class RoomManager {
    public RoomInfoBean roomInfo;

    public List<UserBean> users;

    public RoomSettingBean roomSetting;

    public static RoomManager instance = new RoomManager();

    public RoomManager() {
        // Starts with an empty info object so hasRoom and hasPassword can read fields before any
        // setRoomInfo call.
        roomInfo = new RoomInfoBean();
    }

    /**
     * 获取实例
     */
    public static RoomManager getInstance() {
        return instance;
    }

    public static RoomManager get() {
        return instance;
    }

    /**
     * 清除房间id
     */
    public void clearRoomId() {
        roomInfo.roomId = 0;
    }

    /**
     * 获取其他用户标识
     */
    public int getOtherUserId() {
        // Picks whichever of the first two members is not the current user. With users [5, 9],
        // current id 5 gives 9 and current id 9 gives 5. With fewer than two members it returns
        // -1.
        if (hasOtherUser()) {
            int firstUserId = users.get(0).userId;
            if (UserManager.getInstance().getUser().userId == firstUserId) {
                return users.get(1).userId;
            }
            return firstUserId;
        }
        return -1;
    }

    /**
     * 获取其他昵称
     *
     * @return {@link String}
     */
    public String getOtherNickname() {
        // Makes the same choice as getOtherUserId but returns the nickname, or an empty string
        // when there is no second member.
        if (hasOtherUser()) {
            int firstUserId = users.get(0).userId;
            String firstNickname = users.get(0).nickname;
            if (UserManager.getInstance().getUser().userId == firstUserId) {
                return users.get(1).nickname;
            }
            return firstNickname;
        }
        return "";
    }

    /**
     * 获取房间信息资料
     */
    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    /**
     * 获取房间设置
     */
    public RoomSettingBean getRoomSetting() {
        return roomSetting;
    }

    /**
     * 是满的
     */
    public boolean isFull() {
        if (users == null) {
            return false;
        } else {
            // Full means exactly two members; a null list counts as not full.
            return users.size() == 2;
        }
    }

    /**
     * 有房间了吗
     */
    public boolean hasRoom() {
        return roomInfo.roomId != 0;
    }

    /**
     * 是房间老板
     *
     * @return {@link boolean}
     */
    public boolean isSelfRoomOwner() {
        // Needs a token and a room before comparing the current user id with the room's aUserId,
        // so a logged-out user with a leftover id is never reported as owner.
        return UserManager.getInstance().hasToken() && hasRoom() && UserManager.getInstance().getUser().userId == roomInfo.aUserId;
    }

    /**
     * 有其他用户
     */
    public boolean hasOtherUser() {
        return users != null && users.size() > 1;
    }

    /**
     * 有密码
     *
     * @return boolean
     */
    public boolean hasPassword() {
        return TextFormatter.isNotEmpty(roomInfo.pwd);
    }

    /**
     * 设置房间信息
     */
    public void setRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * 设置房间设置
     */
    public void setRoomSetting(RoomSettingBean roomSetting) {
        this.roomSetting = roomSetting;
    }

    /**
     * 设置用户
     *
     * @param users 用户
     */
    public void setUsers(List<UserBean> users) {
        this.users = users;
    }
}

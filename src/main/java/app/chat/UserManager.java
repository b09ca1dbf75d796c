/*
 * Keeps the current user in memory and mirrors it into app preferences as JSON under the user_bean
 * key. The saved user is loaded back when the instance is created. All role and state checks read
 * fields of that one cached object, and setUser both replaces and persists it.
 */
package app.chat;

import com.common.data.bean.UserBean;

import app.util.AppPrefs;
import app.util.CollectionUtils;
import app.util.JsonUtils;
import app.util.TextFormatter;

/**
 * 用户管理员
 */
public class UserManager {
    public static UserManager instance = new UserManager();

    public UserBean currentUser;

    public UserManager() {
        // Parsed from the saved JSON, or from the default when nothing is stored, so currentUser
        // is set before any check runs.
        currentUser = JsonUtils.getInstance().fromJson(AppPrefs.getInstance().getString("user_bean", "{}"), UserBean.class);
    }

    public static UserManager getInstance() {
        return instance;
    }

    public static UserManager get() {
        return instance;
    }

    /**
     * 获取用户
     */
    public UserBean getUser() {
        return currentUser;
    }

    /**
     * 有电话
     *
     * @return {@link boolean}
     */
    public boolean hasPhone() {
        return TextFormatter.isNotEmpty(currentUser.phone);
    }

    /**
     * 有 openid
     *
     * @return boolean
     */
    public boolean hasOpenid() {
        return TextFormatter.isNotEmpty(currentUser.openid);
    }

    /**
     * 有功能墙图片
     *
     * @return boolean
     */
    public boolean hasFeatureWall() {
        return CollectionUtils.isNotEmpty(currentUser.featureWall);
    }

    /**
     * 有token
     *
     * @return {@link boolean}
     */
    public boolean hasToken() {
        return TextFormatter.isNotEmpty(currentUser.token);
    }

    /**
     * 是vip
     *
     * @return {@link boolean}
     */
    public boolean isVip() {
        // Compares vip_mode with the fixed value 4; any other value is not VIP.
        return currentUser.vip_mode == 4;
    }

    /**
     * 是正常用户
     *
     * @return boolean
     */
    public boolean isNormalUser() {
        if (hasToken()) {
            int id = currentUser.userId;
            // A user with a token counts as normal unless the id is 28 or 31. isAdmin matches only
            // 28.
            if (id != 28 && id != 31)
                return true;
        }
        return false;
    }

    /**
     * 是管理员
     *
     * @return boolean
     */
    public boolean isAdmin() {
        return currentUser.userId == 28;
    }

    /**
     * 保存cid
     *
     * @param cid cid
     */
    public void saveCid(String cid) {
        AppPrefs.getInstance().putString("cid", cid);
    }

    /**
     * 登出
     */
    public void logout() {
        currentUser.token = "";
        currentUser.userId = 0;
        // Goes through setUser so the cleared token and id are persisted too. Other fields of the
        // user stay as they were.
        setUser(currentUser);
    }

    /**
     * 设置用户信息
     *
     * @param user 用户
     */
    public void setUser(UserBean user) {
        currentUser = user;
        AppPrefs.getInstance().put("user_bean", JsonUtils.getInstance().toJson(user));
    }
}

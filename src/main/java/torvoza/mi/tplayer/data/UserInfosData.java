/*
 * Holds a response carrying a list of users, kept as a lazily created singleton that setInstance
 * replaces. Besides the user list type, it defines RoomUserData, which wraps room members and
 * picks out the entry of the current user by comparing with UserInfoData's singleton. Lenient
 * double parsing and a great-circle distance helper are repeated here in the same form as in
 * UserInfoData.
 */
package torvoza.mi.tplayer.data;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.common.data.BaseApp;

public class UserInfosData implements Serializable {

    /**
     * Opened at class load from the TinyBoss preferences file in private mode, which is separate
     * from the Weiju file used by UserInfoData.
     */
    public static SharedPreferences userSettings = BaseApp.getInstance()
            .getSharedPreferences("TinyBoss", 0); // 建立或访问一个sp文件

    public enum ThirdProvider {
        QQ, WeChat, WeiBo
    }

    public enum LoginDeviceEnum {
        Ios, Web
    }

    /**
     * data starts as an empty list, so a fresh instance can be iterated without a null check.
     */
    public UserInfosData() {
        data = new ArrayList<>();
    }

    public List<UserInfoClass> data;
    public String token;
    public int code;
    public String msg;

    public static UserInfosData getInstance() {
        if (instance == null)
            instance = new UserInfosData();
        return instance;
    }

    private static UserInfosData instance;

    /**
     * Unlike UserInfoData.setInstance, this registers no push alias. After passing null, the next
     * getInstance builds an empty instance.
     */
    public static void setInstance(UserInfosData instance) {
        UserInfosData.instance = instance;
    }

    private final double EARTH_RADIUS = 6378137.0;

    /**
     * Null, empty or unparsable text yields defaultValue; for example, "12" gives 12.0.
     */
    public double convertToDouble(String number, double defaultValue) {
        if (TextUtils.isEmpty(number)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(number);
        } catch (Exception ignored) {

        }
        return defaultValue;
    }

    /**
     * 返回两点之间的距离
     */
    private double gps2m(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = (lat1 * Math.PI / 180.0);
        double radLat2 = (lat2 * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng1 - lng2) * Math.PI / 180.0;
        // Haversine central angle in radians, which is multiplied by EARTH_RADIUS on the next line
        // to get metres.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Long division after Math.round drops the fraction. For example, 5000.75 m becomes
        // 5000.0.
        s = Math.round(s * 10000) / 10000;

        return s;
    }


    public static class RolesClass {
        public int id;
        public String name;
        public String title;
    }

    /**
     * userId carries no explicit initializer and is therefore 0 until set, the same as
     * UserInfoData's userId default.
     */
    public static class UserInfoClass implements Serializable {

        public int userId;// 用户Id
        public String nickname;
        public String phone;
        public String headImg;
        public int age;
        public String sex;
        public String createTime;
        public String lastLoginTime;
        public int contentNum;
        public int fanNum;
        public int attention;// 1:已关注, 0:没有关注
        public int attentionNum;
        public String signature;
        public int cuteId;// 公司编号
        public String cityName;// 城市
        public String provinceName;// 省份
        public String areaName;// 地区
        public String jUsername;// 极光账号
        public String jPassword;// 极光密码
        public String token;
        public int online;
        public int vip_mode;
        public int isFirend;// 是否是好友
    }

    public static class RoomUserData {
        public int code;
        public String msg;
        public String token;

        /**
         * data starts empty, so getSelfData on a fresh object returns null.
         */
        public RoomUserData() {
            data = new ArrayList<>();
        }

        /**
         * Scans in list order and returns the first entry whose userId equals the logged-in
         * user's. It returns null when nothing matches or when UserInfoData's data is null. data
         * must be non-null, because size() is read before the check inside the loop.
         */
        public RoomUserInfoClass getSelfData() {
            for (int i = 0; i < data.size(); i++) {
                if (UserInfoData.getInstance().data != null && data != null && UserInfoData.getInstance().data.userId == data.get(i).userId) {
                    return data.get(i);
                }
            }
            return null;
        }

        public List<RoomUserInfoClass> data;
    }

    public static class RoomUserInfoClass implements Serializable {

        public int userId;// 用户Id
        public int msgId;// 申请Id
        public String nickname;
        public String phone;
        public String headImg;
        public String sex;
        public String createTime;
        public String lastLoginTime;
        public int contentNum;
        public int fanNum;
        public int attention;// 1:已关注, 0:没有关注
        public int attentionNum;
        public String signature;
        public String cityName;// 城市
        public String provinceName;// 省份
        public String areaName;// 地区
        public String jUsername;// 极光账号
        public String jPassword;// 极光密码
        public String token;
        public int vip_mode;
        public int roomId;
        public int playstatus;
        public int playtime;
        public int nowstatus;
        public int online;// 在线状态
    }


}

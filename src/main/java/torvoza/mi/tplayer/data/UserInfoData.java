/*
 * Holds the logged-in user's response as a lazily created singleton. setInstance also registers a
 * push alias for that user. The login token is stored encrypted in the Weiju preferences file
 * under the key Token, with Constants.baseUrl as the cipher key. setToken encrypts and commits the
 * token, getToken reads and decrypts it, and CleanToken deletes it. The file also carries a
 * lenient string-to-double parser and a great-circle distance helper.
 */
package torvoza.mi.tplayer.data;

import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.jmrtc.JMRTCInternalUse;

import com.nostra13.universalimageloader.utils.L;

import java.io.Serializable;

import com.common.data.BaseApp;
import torvoza.mi.tplayer.base.DesCipher;
import torvoza.mi.tplayer.wxapi.Constants;

/**
 * * 描述：会员信息文件
 */
public class UserInfoData implements Serializable {

    /**
     * Opened once when the class loads, so BaseApp.getInstance() must already be set up by then.
     * Mode 0 is Context.MODE_PRIVATE.
     */
    public static SharedPreferences userSettings = BaseApp.getInstance().getSharedPreferences("Weiju",
            0); //建立或访问一个preference文件

    public enum ThirdProvider {
        QQ, WeChat, WeiBo
    }

    public enum LoginDeviceEnum {
        Ios, Web
    }

    public UserInfoData() {
        data = new UserInfoClass();
    }

    public UserInfoClass data;
    public String token;
    public int code;
    public String msg;

    public static UserInfoData getInstance() {
        if (instance == null)
            instance = new UserInfoData();
        return instance;
    }

    private static UserInfoData instance;

    /**
     * The argument must not be null, since its data field is read right away. The alias is set
     * only when data exists and userId is positive; for example, userId 42 gives the alias wj_42,
     * and userId 0 sets none.
     */
    public static void setInstance(UserInfoData instance) {
        UserInfoData.instance = instance;
        if (UserInfoData.instance.data != null && UserInfoData.instance.data.userId > 0) {
            JPushInterface.setAlias(JMRTCInternalUse.getApplicationContext(), 1, "wj_" + UserInfoData.instance.data.userId);
        }
    }

    /**
     * Loads the stored ciphertext into data.token (or "error" when the key is absent) and decrypts
     * it. Any exception along the way, including one from a null data, makes the method return
     * "error". Afterwards data.token holds the encrypted form, not the plain token.
     */
    public String getToken() {
        String strToken;
        try {
            data.token = userSettings.getString("Token", "error");
            L.d(data.token);
            strToken = DesCipher.deCrypto(Constants.baseUrl, data.token);
        } catch (Exception e) {
            strToken = "error";
        }
        return strToken;
    }

    /**
     * Both data.token and the preference receive the encrypted value, and commit writes
     * synchronously. Any exception is swallowed, so a caller gets no sign that saving failed.
     */
    public void setToken(String token) {
        try {
            data.token = DesCipher.enCrypto(Constants.baseUrl, token);
            SharedPreferences.Editor userEditor = userSettings.edit();
            userEditor.putString("Token", data.token);
            userEditor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * 清除TOKEN
     */
    public void CleanToken() {
        // data.token in memory is not cleared here; a later getToken reloads from preferences and
        // falls back to "error".
        SharedPreferences.Editor userEditor = userSettings.edit();
        userEditor.remove("Token");
        userEditor.remove("Refresh_token");
        userEditor.commit();
    }

    /**
     * Earth's equatorial radius in metres, used by gps2m.
     */
    private final double EARTH_RADIUS = 6378137.0;

    /**
     * Returns defaultValue for null, empty or unparsable text. For example, "3.5" gives 3.5 and
     * "abc" gives defaultValue.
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
        // Haversine formula: s is the central angle in radians between the two points, and it
        // equals 0 when the points coincide.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        // Multiplying by the radius in metres turns the angle into a distance along the sphere.
        s = s * EARTH_RADIUS;
        // Math.round returns a long, and dividing it by the int 10000 truncates the result. For
        // example, 1234.5678 m becomes 1234.0, so the result is whole metres.
        s = Math.round(s * 10000) / 10000;
        return s;
    }


    public static class RolesClass {
        public int id;
        public String name;
        public String title;
    }

    /**
     * userId defaults to 0, which setInstance treats as no user when deciding whether to set the
     * push alias.
     */
    public static class UserInfoClass implements Serializable {

        public int userId = 0;// 用户Id
        public int msgId;// 申请Id
        public String nickname;
        public String phone;
        public String headImg;
        public int age;
        public int weight;// 体重
        public int stature;// 身高
        public String sex;
        public String tags = "";//自己的兴趣标签
        public String createTime;
        public String lastLoginTime;
        public int contentNum;
        public int fanNum;
        public int emotion;// 情感：1 单身、2 有女友、3 有男友、4 想脱单、5 已婚
        public int attention;// 1:已关注, 0:没有关注
        public int attentionNum;
        public String signature;
        public int cuteId;// 个个号id
        public String cityName;// 城市
        public String provinceName;// 省份
        public String areaName;// 地区
        public int state;// 1: VIP；2:管理员；3:访客模式
        public int appversion;// app版本
        public String jUsername;// 个个号极光账号
        public String jPassword;// 极光密码
        public String token;
        public int vip_mode;
        public int isFirend;// 是否是好友
        public int moods_active_time;// 动态阅读状态上报固定周期
        public int moods_little_time;// 动态滚动阅读状态上报最小周期

    }


}

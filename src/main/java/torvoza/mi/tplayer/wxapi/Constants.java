package torvoza.mi.tplayer.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Server address, WeChat and ad settings of the old screens. The server address comes from the
 * system property tplayer.server (as for the rest of the app); the address the code names is the
 * default.
 */
public class Constants {
    public static String baseUrl = server("http://203.0.113.10:9099/");
    public static int SocketPort = 9098;
    public static boolean MustTest = false;
    public static boolean MustCloseAD = false;
    public static boolean IsManager = false;
    public static IWXAPI wx_api;

    private static String APP_ID = "";
    private static String APP_Secret = "";
    private static String AdId = "";
    private static String SplashPosID = "";
    private static String MainPos_id = "";
    private static String MoviePos_id = "";

    /** The server address to use where the code names one. */
    public static String server(String named) {
        return System.getProperty("tplayer.server", named);
    }

    public static String getAppId() {
        return APP_ID;
    }

    public static void setAppId(String appId) {
        APP_ID = appId;
    }

    public static void setAPP_Secret(String appSecret) {
        APP_Secret = appSecret;
    }

    public static String getAdId() {
        return AdId;
    }

    public static void setAdId(String adId) {
        AdId = adId;
    }

    public static String getSplashPosID() {
        return SplashPosID;
    }

    public static void setSplashPosID(String splashPosID) {
        SplashPosID = splashPosID;
    }

    public static void setMainPos_id(String mainPos_id) {
        MainPos_id = mainPos_id;
    }

    public static String getMoviePos_id() {
        return MoviePos_id;
    }

    public static void setMoviePos_id(String moviePos_id) {
        MoviePos_id = moviePos_id;
    }
}

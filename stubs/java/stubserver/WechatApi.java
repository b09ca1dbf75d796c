// Stand-in for the app's backend server (NOT the real server): WeChat's open API as far as the app and
// the WeChat stand-in (com/tencent/mm/opensdk) use it, reached at the app's setting tplayer.wechat.
//   GET /sns/authorize?appid=..&user=..&scope=..   the WeChat app of that signed-in user asks for a one-time log-in code
//   GET /sns/oauth2/access_token?appid=..&secret=..&code=..&grant_type=authorization_code
//                                                  the code (once) for an access token and the user's openid in that app
// Answers are plain JSON as WeChat's; errors are {"errcode":..,"errmsg":..}.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.Util.o;

final class WechatApi {
    private WechatApi() {}

    static JsonObject handle(Store s, String path, Map<String, String> p) {
        String appid = p.getOrDefault("appid", "");
        synchronized (s) {
            if (path.equals("/sns/authorize")) {
                String user = p.getOrDefault("user", "");
                if (appid.isEmpty() || user.isEmpty()) return o("errcode", 40013, "errmsg", "invalid appid or user");
                String code = Util.randomHex(16);
                s.wechatCodes.put(code, user);
                s.save();
                return o("code", code);
            }
            if (path.equals("/sns/oauth2/access_token")) {
                // the app names its WeChat app id in two ways (WxManager, UserRepository), so a code is not tied to one
                String who = s.wechatCodes.remove(p.getOrDefault("code", ""));
                if (who == null) return o("errcode", 40029, "errmsg", "invalid code");
                s.save();
                return o("access_token", Util.randomHex(32), "expires_in", 7200, "refresh_token", Util.randomHex(32),
                        "openid", "o" + Util.digest("MD5", appid + "\n" + who).substring(0, 27), "scope", "snsapi_userinfo");
            }
            return o("errcode", 40001, "errmsg", "no such api: " + path);
        }
    }
}

/*
 * Response wrapper whose data carries a WeChat app id and app secret, alongside token, code and
 * msg.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;

/**
 * 微信配置文件
 */
public class WechatData {
    public WXClass data;
    public String token;
    public int code;
    public String msg;

    public static class WXClass implements Serializable {
        public String appId;

        public String appSecret;
    }

}

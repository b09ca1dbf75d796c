/*
 * Thin wrapper over the Umeng analytics SDK. initUmengSdk configures it with a channel and
 * automatic page counting. The log methods send named events, optionally with a single "type"
 * attribute.
 */
package app.util;

import android.content.Context;

import com.common.data.BaseApp;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    public static void logEvent(String eventName) {
        logEventWithType(eventName, TextFormatter.emptyString());
    }

    public static void logEventWithType(String eventName, String type) {
        // No events are sent while the SDK's debug logging is on, and a null or empty eventName is
        // dropped without notice.
        if (UMConfigure.isDebugLog()) return;

        // Create map of key value pairs
        if (TextFormatter.isNotEmpty(eventName)) {
            // A null or empty type sends a plain event; otherwise the type travels in a one-entry
            // map under the key "type".
            if (TextFormatter.isEmpty(type)) {
                MobclickAgent.onEvent(BaseApp.getInstance(), eventName);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                MobclickAgent.onEventObject(BaseApp.getInstance(), eventName, map);
            }
        }
    }

    public static void initUmengSdk(Context context, String channel) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO); //自动统计页面
    }
}

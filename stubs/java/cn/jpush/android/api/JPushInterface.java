// Stand-in for the JPush SDK (not served; plain): there is no push service here, so init and alias
// calls register nothing and no push arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}

// Stand-in for Tencent MTA analytics (not served; plain): watches no activity and sends nothing.
package com.tencent.stat;

import android.app.Application;

public class StatService {
    public static boolean registerActivityLifecycleCallbacks(Application application) {
        return false;
    }
}

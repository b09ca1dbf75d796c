// Stand-in for the Tencent GDT ads SDK (not served): keeps the app id it is initialised with.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return appId != null;
    }

    public String getAppId() {
        return appId;
    }
}

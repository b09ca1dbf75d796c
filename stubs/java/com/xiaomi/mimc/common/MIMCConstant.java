// Stand-in for the Xiaomi MIMC SDK (not served; plain): its constants.
package com.xiaomi.mimc.common;

public class MIMCConstant {
    public enum OnlineStatus {
        OFFLINE, ONLINE
    }
}

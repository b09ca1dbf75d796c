// Stand-in for the Xiaomi MIMC SDK (not served; plain): its real-time call signalling types.
package com.xiaomi.mimc.proto;

public final class RtsSignal {
    private RtsSignal() {
    }

    public enum CallType {
        SINGLE_CALL, CHANNEL_CALL
    }

    public static final class UserInfo {
    }
}

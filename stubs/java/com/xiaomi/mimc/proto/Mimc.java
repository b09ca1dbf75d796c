// Stand-in for the Xiaomi MIMC SDK (not served; plain): its wire messages, by type only.
package com.xiaomi.mimc.proto;

public final class Mimc {
    private Mimc() {
    }

    public static final class MIMCPacket {
    }
}

/*
 * Holds a MIMC packet together with a caller-supplied long timestamp. Both fields are public, and
 * the class has no setters or other logic.
 */
package com.xiaomi.mimc.data;

import com.xiaomi.mimc.proto.Mimc;

public class TimeoutPacket  {
    public Mimc.MIMCPacket mimcPacket;
    public long timestamp;

    public TimeoutPacket(Mimc.MIMCPacket mimcPacket, long timestamp) {
        this.mimcPacket = mimcPacket;
        this.timestamp = timestamp;
    }

    public Mimc.MIMCPacket getMimcPacket() {
        return mimcPacket;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

/*
 * Pairs a call id with a context object that is stored by the base class.
 */
package com.xiaomi.mimc.data;

public class RTSContext extends MIMCObject {
    public long callId;

    public RTSContext(long callId, Object ctx) {
        super(ctx);
        this.callId = callId;
    }

    public long getCallId() {
        return callId;
    }
}

// Stand-in for the Xiaomi MIMC SDK (not served; plain): the base of a real-time call session.
package com.xiaomi.mimc.data;

import com.xiaomi.mimc.proto.RtsSignal;

public class RtsSession {
    public RtsSignal.CallType callType;
    public long callId;
    public long joinTs;

    public RtsSession(RtsSignal.CallType callType, long callId, long joinTs) {
        this.callType = callType;
        this.callId = callId;
        this.joinTs = joinTs;
    }
}

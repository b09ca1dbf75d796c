/*
 * Holds the state of one call's channel on top of the base session: a call key, optional extra
 * bytes, and a set of member user infos that starts with the initiator. Members are then added,
 * removed or cleared through the methods below, and all of them act on one shared set.
 */
package com.xiaomi.mimc.data;

import com.xiaomi.mimc.proto.RtsSignal;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChannelSession extends RtsSession {
    public String callKey;
    public byte[] extra;

    /**
     * Created as a HashSet in the constructor, so entries equal under UserInfo.equals are stored
     * only once.
     */
    public Set<RtsSignal.UserInfo> members;

    /**
     * A null user info is skipped. Likewise, addUserInfos ignores a null list.
     */
    public void addUserInfo(RtsSignal.UserInfo userInfo) {
        if (userInfo != null) {
            members.add(userInfo);
        }
    }

    public void addUserInfos(List<RtsSignal.UserInfo> userInfos) {
        if (userInfos != null) {
            members.addAll(userInfos);
        }
    }

    public void removeUserInfo(RtsSignal.UserInfo userInfo) {
        members.remove(userInfo);
    }

    public void clearUserInfos() {
        members.clear();
    }

    /**
     * The member set must exist before the initiator is added to it. A null initiator leaves the
     * session with no members.
     */
    public ChannelSession(RtsSignal.CallType callType, long callId, String callKey, RtsSignal.UserInfo initator, long joinTs, byte[] extra) {
        super(callType, callId, joinTs);
        this.members = new HashSet<>();
        this.callKey = callKey;
        if (initator != null) {
            this.members.add(initator);
        }
        this.extra = extra;
    }

    /**
     * Delegates with extra set to null.
     */
    public ChannelSession(RtsSignal.CallType callType, long callId, String callKey, RtsSignal.UserInfo initator, long joinTs) {
        this(callType, callId, callKey, initator, joinTs, null);
    }

    public String getCallKey() {
        return callKey;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    public byte[] getExtra() {
        return extra;
    }

    /**
     * Returns the live set rather than a copy, so changes made by the caller alter this session's
     * members.
     */
    public Set<RtsSignal.UserInfo> getMembers() {
        return members;
    }
}

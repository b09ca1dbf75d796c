/*
 * Describes one connection to a peer: its uuid, resource, connection type (relay, intranet P2P or
 * internet P2P) and the call it serves, plus an optional IP and port.
 */
package com.xiaomi.mimc.data;

public class ConnContext {
    /**
     * These are the values for connType, but nothing in this class checks that connType is one of
     * them.
     */
    public static final int RELAY_CONN = 1;
    public static final int P2P_INTRANET_CONN = 2;
    public static final int P2P_INTERNET_CONN = 3;

    public long uuid;

    public String resource;
    public int connType;
    /**
     * The first two constructors set this to -1, which marks that no call is bound yet. setCallId
     * or the four-argument constructor sets it.
     */
    public long callId;
    public String ip;
    /**
     * Boxed so it stays null when no address is given. Only the five-argument constructor sets ip
     * and port.
     */
    public Integer port;

    public ConnContext(long uuid, String resource, int connType) {
        this.uuid = uuid;
        this.resource = resource;
        this.connType = connType;
        this.callId = -1L;
    }

    public ConnContext(long uuid, String resource, int connType, String ip, Integer port) {
        this(uuid, resource, connType);
        this.ip = ip;
        this.port = port;
    }


    public long getCallId() {
        return callId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    /**
     * Does not chain to the first constructor, so callId is stored as given, and ip and port stay
     * null.
     */
    public ConnContext(long uuid, String resource, int connType, long callId) {
        this.uuid = uuid;
        this.resource = resource;
        this.connType = connType;
        this.callId = callId;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setConnType(int connType) {
        this.connType = connType;
    }

    public long getUuid() {
        return uuid;
    }

    public String getResource() {
        return resource;
    }

    public int getConnType() {
        return connType;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public String getIp() {
        return ip;
    }

    public Integer getPort() {
        return port;
    }
}

// Stand-in for the Xiaomi MIMC SDK (not served; plain): a user of the MIMC messaging cloud, which
// can't be reached from here, so a login never goes through and group calls send nothing.
package com.xiaomi.mimc;

public class MIMCUser {
    private MIMCUser() {
    }

    public static MIMCUser newInstance(long appId, String appAccount, String cachePath) {
        return new MIMCUser();
    }

    /** False: the login request can't be sent. */
    public boolean login() {
        return false;
    }

    /** The packet id of the request, or null when it was not sent. */
    public String joinUnlimitedGroup(long topicId, String context) {
        return null;
    }

    public String createUnlimitedGroup(String topicName, String context) {
        return null;
    }

    /** The packet id of the message, or null when it was not sent. */
    public String sendMessage(String toAppAccount, byte[] payload, String bizType) {
        return null;
    }

    public String sendGroupMessage(long topicId, byte[] payload, String bizType) {
        return null;
    }
}

package torvoza.mi.tplayer.mimc;

import com.xiaomi.mimc.MIMCUser;

/**
 * The old version's MIMC account: app credentials from the server's config and the logged-in
 * MIMC user, through which private and group messages go.
 */
public class UserManager {
    private static UserManager instance;

    public long appId;
    public String appKey;
    public String appSecret;
    private MIMCUser mUser;

    public static UserManager getInstance() {
        if (instance == null) instance = new UserManager();
        return instance;
    }

    public MIMCUser getMIMCUser() {
        return mUser;
    }

    public MIMCUser newMIMCUser(String appAccount) {
        mUser = MIMCUser.newInstance(appId, appAccount, null);
        return mUser;
    }

    /** The packet id, or null when no user is logged in or it was not sent. */
    public String sendMsg(String toAppAccount, byte[] payload, String bizType) {
        return mUser == null ? null : mUser.sendMessage(toAppAccount, payload, bizType);
    }

    public String sendGroupMsg(long topicId, byte[] payload, String bizType, boolean isUnlimitedGroup) {
        return mUser == null ? null : mUser.sendGroupMessage(topicId, payload, bizType);
    }
}

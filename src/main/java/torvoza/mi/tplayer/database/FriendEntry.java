package torvoza.mi.tplayer.database;

import java.util.ArrayList;
import java.util.List;

/**
 * A friend of the signed-in user; save keeps it in the friend list of this run.
 */
public class FriendEntry {
    private static final List<FriendEntry> sFriends = new ArrayList<>();

    public long uid;
    public String username;
    public String noteName;
    public String nickName;
    public String appKey;
    public String avatar;
    public String displayName;
    public String letter;
    public UserEntry user;

    public FriendEntry() {
    }

    public FriendEntry(long uid, String username, String noteName, String nickName, String appKey, String avatar,
                       String displayName, String letter, UserEntry user) {
        this.uid = uid;
        this.username = username;
        this.noteName = noteName;
        this.nickName = nickName;
        this.appKey = appKey;
        this.avatar = avatar;
        this.displayName = displayName;
        this.letter = letter;
        this.user = user;
    }

    /** The saved friend of user with this name and app key, or null. */
    public static FriendEntry getFriend(UserEntry user, String username, String appKey) {
        for (FriendEntry friend : sFriends) {
            if (friend.user == user && username.equals(friend.username) && appKey.equals(friend.appKey)) return friend;
        }
        return null;
    }

    public void save() {
        if (!sFriends.contains(this)) sFriends.add(this);
    }
}

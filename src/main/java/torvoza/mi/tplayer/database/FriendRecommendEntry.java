/*
 * Describes one friend request with the sender's names, avatar and app key, linked to the
 * receiving user. A static list shared by all instances backs lookups by request id.
 */
package torvoza.mi.tplayer.database;

import java.util.ArrayList;
import java.util.List;

/**
 * A friend request received by the signed-in user, found again by its id.
 */
public class FriendRecommendEntry {
    private static final List<FriendRecommendEntry> sEntries = new ArrayList<>();

    public long id;
    public long uid;
    public String username;
    public String noteName;
    public String nickName;
    public String appKey;
    public String avatar;
    public String displayName;
    public UserEntry user;

    public static FriendRecommendEntry getEntry(long id) {
        for (FriendRecommendEntry entry : sEntries) {
            // The first entry with a matching id wins, and with no match the method returns null.
            if (entry.id == id) return entry;
        }
        return null;
    }
}

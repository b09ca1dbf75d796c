package torvoza.mi.tplayer.entity;

/**
 * A contact event: its kind and the friend request it is about.
 */
public class Event {
    private final EventType type;
    private final long friendId;

    public Event(EventType type, long friendId) {
        this.type = type;
        this.friendId = friendId;
    }

    public EventType getType() {
        return type;
    }

    public long getFriendId() {
        return friendId;
    }
}

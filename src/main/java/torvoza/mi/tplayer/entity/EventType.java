package torvoza.mi.tplayer.entity;

/**
 * Kinds of contact events.
 */
public enum EventType {
    addFriend
}

package app.model.bean;

import java.io.Serializable;

/**
 * Unread counts: praise, comments and replies, system notices.
 */
public class LikeCountBean implements Serializable {
    public int likeCount;
    public int playCount;
    public int sysCount;
}

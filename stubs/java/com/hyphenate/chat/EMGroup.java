// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): a group, by its id on the relay.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}

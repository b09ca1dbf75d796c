// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): groups, kept on the relay, which delivers a group
// message to every member.
package com.hyphenate.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.exceptions.HyphenateException;

public class EMGroupManager {
    public enum EMGroupStyle { EMGroupStylePublicOpenJoin }

    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** The groups live on the relay and are asked for there each time: nothing to load. */
    public void loadAllGroups() {
    }

    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option) throws HyphenateException {
        JsonObject data = client.post("group/create", EMClient.obj("name", groupName, "desc", desc, "members", names(allMembers),
                "maxUsers", option.maxUsers, "style", option.style));
        return new EMGroup(data.get("groupId").getAsString());
    }

    public void joinGroup(String groupId) throws HyphenateException {
        client.post("group/join", EMClient.obj("groupId", groupId));
    }

    /** The owner can't leave (error 603). Leaves after the messages sent before have gone out. */
    public void leaveGroup(String groupId) throws HyphenateException {
        client.postAfterQueued("group/leave", EMClient.obj("groupId", groupId));
    }

    /** Stays a member but gets no more messages of the group. */
    public void blockGroupMessage(String groupId) throws HyphenateException {
        client.post("group/block", EMClient.obj("groupId", groupId));
    }

    public void addUsersToGroup(String groupId, String[] newmembers) throws HyphenateException {
        client.post("group/add", EMClient.obj("groupId", groupId, "members", names(newmembers)));
    }

    /** Only the owner may remove a member (error 603). */
    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        client.post("group/remove", EMClient.obj("groupId", groupId, "username", username));
    }

    private static JsonArray names(String[] users) {
        JsonArray a = new JsonArray();
        for (String u : users) a.add(u);
        return a;
    }
}

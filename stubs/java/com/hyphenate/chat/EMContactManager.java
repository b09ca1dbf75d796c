// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): the black list, kept on the relay, which then
// drops the blocked users' messages to this user.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private final EMClient client;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        client.post("blacklist", EMClient.obj("op", "add", "username", username));
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        client.post("blacklist", EMClient.obj("op", "remove", "username", username));
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        List<String> users = new ArrayList<>();
        for (JsonElement e : client.post("blacklist", EMClient.obj("op", "list")).getAsJsonArray("users")) users.add(e.getAsString());
        return users;
    }
}

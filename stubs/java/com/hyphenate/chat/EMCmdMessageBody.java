// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): a command body; command messages reach the
// listeners' onCmdMessageReceived and are kept in no conversation.
package com.hyphenate.chat;

import com.google.gson.JsonObject;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    void write(JsonObject o) {
        o.addProperty("action", action);
    }
}

// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): a body with a file, kept at localUrl by the sender
// and uploaded to the relay (remoteUrl) when the message is sent.
package com.hyphenate.chat;

import com.google.gson.JsonObject;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    String localUrl = "", remoteUrl = "";

    EMFileMessageBody(File file) {
        if (file != null) localUrl = file.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    @Override
    void write(JsonObject o) {
        o.addProperty("remoteUrl", remoteUrl);
    }

    static EMFileMessageBody read(EMFileMessageBody b, JsonObject o) {
        b.remoteUrl = o.get("remoteUrl").getAsString();
        return b;
    }
}

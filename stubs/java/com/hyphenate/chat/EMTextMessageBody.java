// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): a text body.
package com.hyphenate.chat;

import com.google.gson.JsonObject;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    void write(JsonObject o) {
        o.addProperty("text", message);
    }
}

// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): the body of a message, written to and read from
// the JSON the relay carries.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public abstract class EMMessageBody {
    abstract void write(JsonObject o);

    static EMMessageBody read(EMMessage.Type type, JsonObject o) {
        switch (type) {
            case TXT:
                return new EMTextMessageBody(o.get("text").getAsString());
            case CMD:
                return new EMCmdMessageBody(o.get("action").getAsString());
            case IMAGE:
                return EMFileMessageBody.read(new EMImageMessageBody(null), o);
            case VOICE:
                return EMFileMessageBody.read(new EMVoiceMessageBody(null, o.get("length").getAsInt()), o);
            default:
                EMCustomMessageBody c = new EMCustomMessageBody(o.get("event").getAsString());
                Map<String, String> params = new HashMap<>();
                for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("params").entrySet()) params.put(e.getKey(), e.getValue().getAsString());
                c.setParams(params);
                return c;
        }
    }
}

// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): a custom body, an event name with string params.
package com.hyphenate.chat;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class EMCustomMessageBody extends EMMessageBody {
    private final String event;
    private Map<String, String> params = new HashMap<>();

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    void write(JsonObject o) {
        JsonObject p = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) p.addProperty(e.getKey(), e.getValue());
        o.addProperty("event", event);
        o.add("params", p);
    }
}

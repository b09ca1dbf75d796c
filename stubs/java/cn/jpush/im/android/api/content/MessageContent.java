// Stand-in for the JMessage SDK (not served; plain): a message's content as JSON.
package cn.jpush.im.android.api.content;

import com.google.gson.JsonObject;

public class MessageContent {
    private final String text;

    public MessageContent(String text) {
        this.text = text;
    }

    public String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("text", text);
        return json.toString();
    }
}

// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): a voice body with its length in seconds.
package com.hyphenate.chat;

import com.google.gson.JsonObject;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int duration) {
        super(voiceFile);
        this.length = duration;
    }

    public int getLength() {
        return length;
    }

    @Override
    void write(JsonObject o) {
        super.write(o);
        o.addProperty("length", length);
    }
}

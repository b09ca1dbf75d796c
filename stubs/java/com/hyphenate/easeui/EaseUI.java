// Stand-in for the old EaseUI 3.x kit (com.hyphenate.easeui.*), which is not served: small plain Android views
// with only the members the app calls, over the chat SDK stand-in (com.hyphenate.chat.EMClient).
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();

    public static EaseUI getInstance() {
        return instance;
    }

    /** Starts the chat SDK, with its default options when options is null. */
    public boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        return true;
    }
}

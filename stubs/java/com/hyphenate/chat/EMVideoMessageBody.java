// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): a video body (the app only tests for it).
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
    EMVideoMessageBody() {
        super(null);
    }
}

// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): offline push goes through phone makers' push
// services, none of which runs here; messages wait on the relay until the next login instead.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {
    public void enableOfflinePush() throws HyphenateException {
    }
}

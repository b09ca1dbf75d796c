// Stand-in for the Hyphenate (Easemob) chat SDK, com.hyphenate (see chat/EMClient): told when the link to the
// chat relay comes and goes.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}

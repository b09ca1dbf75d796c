// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): what a call's screen hears of the call's state.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState { CONNECTING, ACCEPTED, DISCONNECTED }

    enum CallError { ERROR_NONE, REJECTED }

    void onCallStateChanged(CallState callState, CallError error);
}

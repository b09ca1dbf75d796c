// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): the call manager in its plainest form. A voice call's
// signals (invite, accept, reject, end) go to the other user as command messages through the chat relay; the audio,
// the device's, is left out. An incoming call is broadcast to the app, as the SDK does, with the caller in "from",
// "type" voice and the call's number in "callId".
package com.hyphenate.chat;

import android.content.Intent;

import com.hyphenate.exceptions.HyphenateException;

import java.util.concurrent.CopyOnWriteArrayList;

import static com.hyphenate.chat.EMCallStateChangeListener.CallError;
import static com.hyphenate.chat.EMCallStateChangeListener.CallState;

public class EMCallManager {
    static final String SIGNAL = "call:";
    private final EMClient client;
    private final CopyOnWriteArrayList<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String peer;   // the other user of the call under way, or null

    EMCallManager(EMClient client) {
        this.client = client;
    }

    public String getIncomingCallBroadcastAction() {
        return client.appContext.getPackageName() + ".action.incomingcall";
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    public synchronized void makeVoiceCall(String username) throws HyphenateException {
        if (client.currentUser == null) throw new HyphenateException(201, "User is not logged in");
        if (peer != null) throw new HyphenateException(803, "A call is already under way");
        peer = username;
        signal("invite");
        changed(CallState.CONNECTING, CallError.ERROR_NONE);
    }

    public void answerCall() {
        signal("accept");
        changed(CallState.ACCEPTED, CallError.ERROR_NONE);
    }

    public void rejectCall() {
        signal("reject");
        ended(CallError.ERROR_NONE);
    }

    public void endCall() {
        signal("end");
        ended(CallError.ERROR_NONE);
    }

    private synchronized void signal(String verb) {
        if (peer == null) return;
        EMMessage m = EMMessage.createSendMessage(EMMessage.Type.CMD);
        m.addBody(new EMCmdMessageBody(SIGNAL + verb));
        m.setTo(peer);
        client.chatManager().sendMessage(m);
    }

    /** A call signal that the relay brought; a second caller while a call is under way is refused. */
    void received(EMMessage m) {
        String verb = ((EMCmdMessageBody) m.getBody()).action().substring(SIGNAL.length()), from = m.getFrom();
        synchronized (this) {
            if (verb.equals("invite") && peer != null && !peer.equals(from)) {
                EMMessage busy = EMMessage.createSendMessage(EMMessage.Type.CMD);
                busy.addBody(new EMCmdMessageBody(SIGNAL + "reject"));
                busy.setTo(from);
                client.chatManager().sendMessage(busy);
                return;
            }
            if (verb.equals("invite")) peer = from;
            if (!from.equals(peer)) return;
        }
        if (verb.equals("invite")) client.appContext.sendBroadcast(new Intent(getIncomingCallBroadcastAction())
                .setPackage(client.appContext.getPackageName())
                .putExtra("from", from).putExtra("type", "voice").putExtra("callId", m.getMsgTime()));
        if (verb.equals("accept")) changed(CallState.ACCEPTED, CallError.ERROR_NONE);
        if (verb.equals("reject")) ended(CallError.REJECTED);
        if (verb.equals("end")) ended(CallError.ERROR_NONE);
    }

    /** The session ended (log-out): no call goes on. */
    void clear() {
        peer = null;
    }

    private void ended(CallError error) {
        peer = null;
        changed(CallState.DISCONNECTED, error);
    }

    private void changed(CallState state, CallError error) {
        for (EMCallStateChangeListener l : listeners) l.onCallStateChanged(state, error);
    }
}

/*
 * Runs one voice call screen on top of the EMClient call manager. start launches it to place an
 * outgoing call, while an intent with a non-negative callId shows the answer button for an
 * incoming call. The activity registers as call state listener in onCreate and removes itself in
 * onDestroy. State changes are applied on the UI thread. The ended flag ensures rejectCall or
 * endCall runs at most once across hang-up, disconnect and destroy.
 */
package torvoza.mi.tplayer.ui.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.chat.RoomManager
import app.util.AppInitializer
import com.hyphenate.chat.EMCallStateChangeListener
import com.hyphenate.chat.EMClient
import torvoza.mi.tplayer.R

/**
 * 语音通话页：和房间里的另一个人通话。没有callId时呼叫对方（username），有callId时是对方打来的，可以接听或挂断
 */
class VoiceCallActivity : AppCompatActivity(), EMCallStateChangeListener {

    companion object {
        @JvmStatic
        fun start(context: Context, username: String) {
            val intent = Intent(context, VoiceCallActivity::class.java)
            intent.putExtra("username", username)
            context.startActivity(intent)
        }
    }

    /**
     * Fetches the manager from EMClient again on each access.
     */
    private val callManager get() = EMClient.getInstance().callManager()
    private lateinit var statusView: TextView
    private lateinit var answerButton: View
    private var connected = false
    private var ended = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_call)
        // start never sets callId, so the default -1 marks an outgoing call.
        val incoming = intent.getLongExtra("callId", -1) >= 0
        // Shows the peer's nickname from RoomManager, or a fixed title when it is null or empty.
        findViewById<TextView>(R.id.call_name_view)!!.text = RoomManager.get().otherNickname.takeUnless { it.isNullOrEmpty() } ?: "语音通话"
        statusView = findViewById<TextView>(R.id.call_status_view)!!
        answerButton = findViewById<View>(R.id.call_answer_button)!!
        answerButton.visibility = if (incoming) View.VISIBLE else View.GONE
        answerButton.setOnClickListener { callManager.answerCall() }
        findViewById<View>(R.id.call_hangup_button)!!.setOnClickListener { hangUp() }
        // Registered before the outgoing call is placed, so its first state changes reach this
        // listener.
        callManager.addCallStateChangeListener(this)
        if (incoming) {
            statusView.text = "邀请你语音通话"
        } else {
            try {
                // On failure, ended is set before finish so that onDestroy does not end a call
                // that never began.
                callManager.makeVoiceCall(intent.getStringExtra("username"))
            } catch (e: Exception) {
                AppInitializer.showToast("语音通话暂不可用")
                ended = true
                finish()
            }
        }
    }

    /** 还没接通的来电是拒绝，其余是挂断 */
    private fun hangUp() {
        if (!ended) {
            ended = true
            // A visible answer button on a call that is not connected means an unanswered incoming
            // call, so it is rejected. After ACCEPTED the button is hidden and connected is true,
            // so the call is ended instead.
            if (answerButton.visibility == View.VISIBLE && !connected) callManager.rejectCall() else callManager.endCall()
        }
        finish()
    }

    override fun onCallStateChanged(callState: EMCallStateChangeListener.CallState, error: EMCallStateChangeListener.CallError) {
        // Callbacks may arrive off the UI thread, so view updates are posted to it.
        runOnUiThread {
            // States other than these three are ignored.
            when (callState) {
                EMCallStateChangeListener.CallState.CONNECTING -> statusView.text = "正在等待对方接听…"
                EMCallStateChangeListener.CallState.ACCEPTED -> {
                    connected = true
                    answerButton.visibility = View.GONE
                    statusView.text = "通话中"
                }
                EMCallStateChangeListener.CallState.DISCONNECTED -> {
                    // The toast shows only when this screen has not already ended the call. A
                    // REJECTED error gets its own text.
                    if (!ended) AppInitializer.showToast(if (error == EMCallStateChangeListener.CallError.REJECTED) "对方已拒绝" else "通话已结束")
                    ended = true
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        callManager.removeCallStateChangeListener(this)
        // Ends a still-open call when the screen closes without hangUp or a disconnect.
        if (!ended) callManager.endCall()
        super.onDestroy()
    }
}

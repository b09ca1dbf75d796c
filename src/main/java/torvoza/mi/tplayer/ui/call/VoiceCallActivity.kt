package torvoza.mi.tplayer.ui.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.AppInitializer

/**
 * 语音通话页：这个版本没有通话服务，打开后提示并关闭
 */
class VoiceCallActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, username: String) {
            val intent = Intent(context, VoiceCallActivity::class.java)
            intent.putExtra("username", username)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.initWithChannel("语音通话暂不可用")
        finish()
    }
}

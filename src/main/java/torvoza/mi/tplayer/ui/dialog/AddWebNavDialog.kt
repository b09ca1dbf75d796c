package torvoza.mi.tplayer.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.util.AppInitializer
import app.util.TextFormatter
import torvoza.mi.tplayer.R
import app.binding2.EditFormBaseBinding

/**
 * Dialog for adding web navigation entries.
 */
class AddWebNavDialog(
    context: Context,
    private val listener: (String, String) -> Unit
) : Dialog(context, R.style.FullScreenDialog) {

    /**
     * Lazy, so inflation waits until onCreate first reads the binding.
     */
    private val binding: EditFormBaseBinding by lazy {
        EditFormBaseBinding.inflate(LayoutInflater.from(getContext()), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // counterText acts as the submit button. Empty fields show a toast, with the name checked
        // first. Otherwise the listener gets both values as typed, untrimmed, and the dialog
        // closes.
        binding.counterText.setOnClickListener {
            when {
                TextFormatter.isEmpty(binding.title) -> AppInitializer.showToast("请输入网站名称！")
                TextFormatter.isEmpty(binding.subtitle) -> AppInitializer.showToast("请输入网站地址！")
                else -> {
                    listener(binding.title!!, binding.subtitle!!)
                    dismiss()
                }
            }
        }
    }
}

/*
 * Plain Dialog that asks for a room password. Its confirm callback is required at construction.
 * Tapping the label view checks the entered text and, if non-empty, passes it to the callback and
 * dismisses.
 */
package torvoza.mi.tplayer.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import app.util.AppInitializer
import app.binding2.EditFormBinding

class InputPasswordDialog(
    context: Context,
    private val onConfirmListener: ((text: String) -> Unit)
) : Dialog(context, 2131886847) {

    // Inflated with the dialog's own (themed) context, not the constructor argument
    private val binding by lazy { EditFormBinding.inflate(LayoutInflater.from(this.context), null, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.labelView.setOnClickListener {
            // Null or empty input shows a toast and leaves the dialog open; the text is not
            // trimmed.
            if (TextUtils.isEmpty(binding.text)) {
                AppInitializer.showToast("请输入房间密码！")
                return@setOnClickListener
            }
            val text = binding.text!!
            onConfirmListener(text)
            dismiss()
        }
    }

}

/*
 * Bottom sheet that collects a comment and hands it to a caller-supplied callback. Callers should
 * set the listener and reply target before the dialog is built, because onCreateDialog reads
 * replyTo once to pick the hint. Tapping the confirm view runs submit(), which trims the input,
 * rejects blank text with a toast, hides the keyboard, invokes the callback and dismisses.
 */
package torvoza.mi.tplayer.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import app.util.AppInitializer
import app.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding2.EditTextBinding

class EditCommentDialog : BottomSheetDialogFragment() {

    /**
     * Lazy, so inflation happens on first access in onCreateDialog, when the fragment already has
     * a context.
     */
    private val binding by lazy { EditTextBinding.inflate(LayoutInflater.from(context), null, false) }
    private var onSubmitListener: ((text: String) -> Unit)? = null
    private var replyTo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131886330)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val contentView = binding.root
        dialog.setContentView(contentView)

        // An empty replyTo means a new comment; otherwise the hint names the user being replied
        // to.
        if (TextUtils.isEmpty(replyTo)) {
            binding.editText.hint = "请输入评论……"
        } else {
            binding.editText.hint = "回复 $replyTo"
        }

        binding.confirmText.setOnClickListener { submit() }

        KeyboardUtils.showKeyboard(binding.editText)
        return dialog
    }

    private fun submit() {
        val text = binding.inputText?.trim()
        // TextUtils.isEmpty treats null as empty, so text is non-null past this check and
        // all-whitespace input is rejected.
        if (TextUtils.isEmpty(text)) {
            AppInitializer.showToast("请输入内容！")
            return
        }
        KeyboardUtils.hideKeyboard(binding.editText)
        // With no listener set, the text is dropped but the sheet still closes.
        onSubmitListener?.invoke(text!!)
        dismiss()
    }

    fun setOnSubmitListener(listener: ((text: String) -> Unit)?) {
        onSubmitListener = listener
    }

    fun setReplyTo(text: String) {
        replyTo = text
    }

}

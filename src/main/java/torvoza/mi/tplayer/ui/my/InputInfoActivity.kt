/*
 * Shows one text field with a confirm label and returns the trimmed entry to the caller as the
 * "info" extra with RESULT_OK. The title, hint, label and maximum length come from intent extras
 * and fall back to defaults when they are missing. createBundle writes those four values under the
 * same keys that initViews reads.
 */
package torvoza.mi.tplayer.ui.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import app.binding2.TitleEditBinding
import app.util.AppInitializer
import app.util.KeyboardUtils
import app.util.TextFormatter
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.base.BaseAppActivity

class InputInfoActivity : BaseAppActivity<TitleEditBinding, Nothing>() {

    companion object Args {
        fun createBundle(titleStr: String, maxLength: Int, hintStr: String, sureStr: String): Bundle = Bundle().apply {
            putString("titleStr", titleStr)
            putString("hintStr", hintStr)
            putString("sureStr", sureStr)
            putInt("maxLength", maxLength)
        }

    }

    /**
     * Read from the intent on the first click; when false, an empty entry is refused.
     */
    private val canNull: Boolean by lazy { intent.getBooleanExtra("canNull", false) }

    override fun getBindingLayoutId2(): Int = R.layout.activity_input_info_layout

    override fun initViews(savedInstanceState: Bundle?) {
        super.initTitleBar()
        binding.titleBar.run {
            setTitleStr(intent.getStringExtra("titleStr") ?: "请输入信息")
        }
        binding.setMaxLength(intent.getIntExtra("maxLength", Int.MAX_VALUE))
        binding.setHint(intent.getStringExtra("hintStr") ?: "请输入...")
        binding.setLabel(intent.getStringExtra("sureStr") ?: "确定")
        if (intent.getBooleanExtra("onlyNumber", false)) {
            binding.input.inputType = InputType.TYPE_CLASS_NUMBER
        }

        binding.labelView.setOnClickListener {
            val text = binding.text?.trim()
            // With canNull false, input made only of spaces trims to an empty string and is
            // refused with a toast. With canNull true, even a null or empty text is returned.
            if (!canNull && !TextFormatter.isNotEmpty(text)) {
                AppInitializer.showToast("请输入内容！")
                return@setOnClickListener
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("info", text))
            finish()
        }
        binding.input.apply { KeyboardUtils.showKeyboard(this) }
    }

    override fun providePresenter(): Nothing? {
        return null
    }
}

/*
 * A bottom sheet lists the strings in items under the title titleStr. Tapping a row passes its
 * index and text to itemCallback and then closes the sheet. The sheet's height is fixed at one
 * third of the screen height.
 */
package torvoza.mi.tplayer.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.binding2.ListBinding
import app.ui.adapter.SelectItemAdapter
import app.util.DisplayUtils

import com.qq.e.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectItemDialog(
    var titleStr: String = "",
    var items: List<String>? = null,
    var itemCallback: ((Int, String) -> Unit)? = null
) : BottomSheetDialogFragment() {
    /**
     * items is copied into the adapter once, on first access; assigning a new list to items
     * afterwards does not reach the adapter.
     */
    val adapter by lazy {
        SelectItemAdapter().apply {
            items = this@SelectItemDialog.items
            itemClickListener = { index, item ->
                itemClick(index, item)
            }
        }
    }
    val binding by lazy {
        ListBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(binding.root)

        // The root's parent exists only after setContentView, so this cast depends on the line
        // above running first.
        val parent = binding.root.parent as ViewGroup
        val layoutParams = parent.layoutParams
        // For example, a screen height of 2400 px gives a sheet 800 px tall.
        layoutParams.height = DisplayUtils.getScreenHeight() / 3
        parent.layoutParams = layoutParams

        binding.text = titleStr
        // countView serves as the close control.
        binding.countView.setOnClickListener {
            dismiss()
        }
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@SelectItemDialog.context)
            adapter = this@SelectItemDialog.adapter
        }
        return dialog
    }

    fun itemClick(position: Int, item: String) {
        // When itemCallback is null the tap only dismisses; the position is whatever index the
        // adapter's itemClickListener supplies.
        itemCallback?.invoke(position, item)
        dismiss()
    }
}

/*
 * Shows a bottom sheet that lists VideoInfoBean entries through a WebLinkAdapter and reports a
 * chosen link's URL and name to a caller-supplied callback. onCreateDialog reads the items and the
 * listener only once. The caller therefore has to call setItems and setSelectListener before the
 * dialog is created, and later calls do not update a list that is already shown.
 */
package torvoza.mi.tplayer.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RecyclerBinding2
import app.model.bean.VideoInfoBean
import app.ui.adapter.WebLinkAdapter
import app.util.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import torvoza.mi.tplayer.R

class MovieWebSelectDialog : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    private val binding by lazy {
        RecyclerBinding2.inflate(
            LayoutInflater.from(
                this.context
            ), null, false
        )
    }

    private var items: List<VideoInfoBean>? = null

    private val adapter by lazy {
        WebLinkAdapter()
    }
    private var listener: ((url: String, name: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_TPlayer_RoundCorner)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(binding.root)
        val behavior = BottomSheetBehavior.from((binding.root.parent as ViewGroup))
        // The peek height is a third of the screen height and the container is two thirds: a 1800
        // px screen gives a 600 px peek and a 1200 px sheet.
        behavior.setPeekHeight(DisplayUtils.getScreenHeight() / 3)
        behavior.setHideable(false)
        val layoutParams = (binding.root.parent as ViewGroup).layoutParams
        layoutParams.height = DisplayUtils.getScreenHeight() / 3 * 2
        (binding.root.parent as ViewGroup).layoutParams = layoutParams

        binding.setEmptyText("选择播放影片")
        //recyclerview
        binding.listView.layoutManager =
            LinearLayoutManager(context)
        // The listener is passed as its current value, which is null if setSelectListener has not
        // been called yet.
        adapter.setOnLinkClick(listener)
        binding.listView.adapter = adapter
        adapter.setItems(items)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stores the list only; the adapter receives it in onCreateDialog.
     */
    fun setItems(list: List<VideoInfoBean>) {
        this.items = list
    }

    fun setSelectListener(listener: (url: String, name: String) -> Unit) {
        this.listener = listener
    }
}

/*
 * Offers six fixed playback speeds in a bottom sheet, passes the tapped one to selectListener and
 * then closes. onCreateDialog sizes the sheet, routes ClickableAdapter clicks to itemClick and
 * fills the list. The caller sets selectListener before any row can be tapped.
 */
package torvoza.mi.tplayer.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RecyclerBinding2
import app.ui.adapter.ClickableAdapter
import app.util.DisplayUtils
import app.model.bean.MovieSpeedBean
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList

/**
 * description: 选择播放速度
 */
class SelectSpeedDialog : BottomSheetDialogFragment() {

    /**
     * Receives the chosen speed; when it is null, a tap only closes the sheet.
     */
    var selectListener: ((MovieSpeedBean) -> Unit)? = null

    private val binding: RecyclerBinding2 by lazy {
        RecyclerBinding2.inflate(LayoutInflater.from(context), null, false)
    }

    private val adapter: ClickableAdapter by lazy {
        ClickableAdapter()
    }

    private fun loadSpeeds() {
        // Each bean pairs a rate factor with its row label. They are listed from slowest to
        // fastest, and 1f carries the normal-speed label.
        val list: MutableList<MovieSpeedBean> = ArrayList()
        list.add(MovieSpeedBean(0.5f, "0.5倍"))
        list.add(MovieSpeedBean(0.75f, "0.75倍"))
        list.add(MovieSpeedBean(1f, "原速"))
        list.add(MovieSpeedBean(1.25f, "1.25倍"))
        list.add(MovieSpeedBean(1.5f, "1.5倍"))
        list.add(MovieSpeedBean(2f, "2.0倍"))
        adapter.setItems(list)
    }

    private fun itemClick(speed: MovieSpeedBean) {
        // There is no room-owner check here, so any user may pick a speed.
        selectListener?.invoke(speed)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131886330)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val contentView = binding.root
        dialog.setContentView(contentView)

        (contentView.parent as ViewGroup).apply {
            val behavior = BottomSheetBehavior.from(this)
            behavior.setPeekHeight(DisplayUtils.getScreenHeight() / 3)
            behavior.setHideable(false)
            layoutParams.height = DisplayUtils.getScreenHeight() / 3 * 2
            layoutParams = layoutParams
        }

        binding.emptyText = "选择播放速度"
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        adapter.clickListener = ::itemClick
        loadSpeeds()
        return dialog
    }


}

/*
 * Shows the current room's movie list in a bottom sheet. The room owner can pick a movie to play,
 * delete one after a confirmation prompt, or open SelectAppDialog with isCreatingRoom set to
 * false. Taps flow from MovieClassDelegate to itemClick and itemLongClick, which check ownership
 * through RoomManager before calling back. The caller sets the listeners and selectedMovie before
 * the dialog is created, because the adapter copies selectedMovie only once, when onCreateDialog
 * first uses it.
 */
package torvoza.mi.tplayer.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RecyclerBinding2
import app.chat.RoomManager
import app.ui.adapter.MovieClassDelegate
import app.util.AppInitializer
import app.util.DisplayUtils
import com.common.data.bean.RoomInfoBean.MovieClass
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import torvoza.mi.tplayer.utils.DialogCreator

/**
 * description: 选择影片
 */
class SelectMovieDialog : BottomSheetDialogFragment() {

    /**
     * Receives the tapped movie and its adapter position only when the current user owns the room,
     * and the sheet dismisses right after.
     */
    var selectListener: ((MovieClass, Int) -> Unit)? = null
    /**
     * Called from the prompt's delete button before the row is removed, so position still points
     * at the long-pressed row.
     */
    var deleteListener: ((MovieClass, Int) -> Unit)? = null
    /**
     * Read only when the lazy adapter is first built, so later changes do not reach the adapter.
     */
    var selectedMovie: MovieClass? = null

    /**
     * Inflated without a parent so it can be set as the dialog's content view.
     */
    private val binding: RecyclerBinding2 by lazy {
        RecyclerBinding2.inflate(LayoutInflater.from(context), null, false)
    }

    private val adapter: MovieClassDelegate by lazy {
        MovieClassDelegate().apply {
            selectedMovie = this@SelectMovieDialog.selectedMovie
        }
    }

    private fun loadMovies() {
        // Takes the room list as it is at this moment, and nothing here reloads it later.
        adapter.setItems(RoomManager.get().roomInfo.list)
    }

    /**
     * Non-owners get a toast and the sheet stays open.
     */
    private fun itemClick(movie: MovieClass, position: Int) {
        if (RoomManager.get().isSelfRoomOwner) {
            selectListener?.invoke(movie, position)
            dismiss()
        } else {
            AppInitializer.showToast("只有房主可以进行此操作！")
        }
    }

    // Only the room owner may delete; others get no reaction
    private fun itemLongClick(movie: MovieClass, position: Int) {
        if (RoomManager.get().isSelfRoomOwner) {
            val dialog: PromptDialog = DialogCreator.createTipDialog(context, "确定要删除改影片吗？")
            dialog.setLeftButton("删除", object : PromptDialog.ButtonCallback {
                override fun onClick2(dialog: PromptDialog) {
                    deleteListener?.invoke(movie, position)
                    // Drops the row from the adapter directly instead of reloading from
                    // RoomManager.
                    adapter.removeItem(position)
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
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

        binding.emptyText = "选择播放影片"
        // The add footer is shown only to the room owner.
        binding.footerView.visibility = if (RoomManager.get().isSelfRoomOwner) View.VISIBLE else View.GONE
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        adapter.clickListener = ::itemClick
        adapter.longClickListener = ::itemLongClick
        binding.footerView.setOnClickListener {
            // Shown on the parent fragment manager so it remains after this sheet dismisses.
            SelectAppDialog().apply { isCreatingRoom = false }.show(parentFragmentManager, "SelectAppDialog")
            dismiss()
        }
        loadMovies()
        return dialog
    }


}

/*
 * On click, shows a single-choice sex dialog and sends the chosen item to the activity's
 * presenter.
 */
package torvoza.mi.tplayer.ui.my

import android.view.View
import torvoza.mi.tplayer.ui.dialog.SelectItemDialog

class SexClickListener(private val activity: ChangeMyInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val d = SelectItemDialog()
        d.titleStr = "选择性别"
        d.items = ChangeMyInfoActivity.sexItems()
        // Flags the activity as changed first; only the item text, not its index, is sent.
        d.itemCallback = { index, str ->
            ChangeMyInfoActivity.markChanged(activity, true)
            activity.presenter.updateProfile("sex", str)
        }
        d.show(activity.supportFragmentManager, "sex")
    }

}

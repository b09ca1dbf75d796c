package torvoza.mi.tplayer.ui.my

import android.view.View
import torvoza.mi.tplayer.ui.dialog.SelectItemDialog

/**
 * Each click builds a fresh dialog listing ageItems(), shown under the fragment tag "age".
 */
class AgeClickListener(private val activity: ChangeMyInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val d = SelectItemDialog()
        d.setTitle("选择年龄")
        d.setItems(ChangeMyInfoActivity.ageItems())
        d.setItemCallback(AgeSelectedCallback(this))
        d.show(activity.supportFragmentManager, "age")
    }

}

/*
 * On click, shows a single-choice age dialog through the activity's fragment manager; an
 * AgeSelectedCallback built from this listener receives the pick.
 */
package torvoza.mi.tplayer.ui.my

import android.view.View
import torvoza.mi.tplayer.ui.dialog.SelectItemDialog

class AgeClickListener(val activity: ChangeMyInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val d = SelectItemDialog()
        d.titleStr = "选择年龄"
        d.items = ChangeMyInfoActivity.ageItems()
        d.itemCallback = AgeSelectedCallback(this)
        d.show(activity.supportFragmentManager, "age")
    }

}

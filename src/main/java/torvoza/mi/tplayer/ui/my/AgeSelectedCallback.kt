/*
 * Maps a picked position to an age and saves it, so index 0 saves 18 and index 5 saves 23, after
 * marking the screen changed.
 */
package torvoza.mi.tplayer.ui.my

/**
 * 选中年龄后保存（年龄列表从ChangeMyInfoActivity.MIN_AGE开始）
 */
class AgeSelectedCallback(private val listener: AgeClickListener) : (Int, String) -> Unit {

    override fun invoke(index: Int, item: String) {
        ChangeMyInfoActivity.markChanged(listener.activity, true)
        listener.activity.presenter.updateProfile("age", ChangeMyInfoActivity.MIN_AGE + index)
    }
}

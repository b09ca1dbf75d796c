/*
 * Deletes every row from the user DAO's getAll and returns its input unchanged, so the next map
 * step can reload the now-empty history.
 */
package torvoza.mi.tplayer.ui.search

import app.chat.DatabaseHolder
import app.util.CollectionUtils
import io.reactivex.functions.Function

object SearchHistoryClearer : Function<String, String> {
    override fun apply(t: String): String {
        val dao = DatabaseHolder.getInstance().userDao
        val list = dao.getAll()
        if (CollectionUtils.isNotEmpty(list)) {
            dao.delete(list.toTypedArray())
        }
        return t
    }
}

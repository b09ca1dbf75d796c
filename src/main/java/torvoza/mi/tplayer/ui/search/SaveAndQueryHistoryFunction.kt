/*
 * Saves a keyword as history without duplicates by deleting every row whose title matches,
 * inserting a new SearchHistoryBean, and returning the keyword unchanged for the next map step.
 */
package torvoza.mi.tplayer.ui.search

import app.chat.DatabaseHolder
import app.util.CollectionUtils
import com.common.data.bean.SearchHistoryBean
import io.reactivex.functions.Function

object SaveAndQueryHistoryFunction : Function<String, String> {
    override fun apply(t: String): String {
        val dao = DatabaseHolder.getInstance().userDao
        val list = dao.findByTitle(t)
        // A keyword seen for the first time matches no rows, so the delete is skipped.
        if (CollectionUtils.isNotEmpty(list)) {
            dao.delete(list.toTypedArray())
        }
        DatabaseHolder.getInstance().userDao.insert(SearchHistoryBean(t))
        return t
    }
}

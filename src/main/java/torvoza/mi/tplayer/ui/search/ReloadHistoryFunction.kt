/*
 * Ignores its input string and returns the user DAO's findRecent list, so the tags can be redrawn
 * right after the history is cleared.
 */
package torvoza.mi.tplayer.ui.search

import app.chat.DatabaseHolder
import com.common.data.bean.SearchHistoryBean
import io.reactivex.functions.Function

object ReloadHistoryFunction : Function<String, List<SearchHistoryBean>> {
    override fun apply(t: String): List<SearchHistoryBean> {
        return DatabaseHolder.getInstance().userDao.findRecent()
    }
}

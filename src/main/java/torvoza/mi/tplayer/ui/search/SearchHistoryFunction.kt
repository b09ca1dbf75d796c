/*
 * Ignores its input keyword and returns the user DAO's findRecent list, which redraws the tags
 * after a keyword is saved.
 */
package torvoza.mi.tplayer.ui.search

import app.chat.DatabaseHolder
import com.common.data.bean.SearchHistoryBean
import io.reactivex.functions.Function

object SearchHistoryFunction : Function<String, List<SearchHistoryBean>> {
    override fun apply(t: String): List<SearchHistoryBean> {
        return DatabaseHolder.getInstance().userDao.findRecent()
    }
}

package torvoza.mi.tplayer.ui.search

import app.chat.DbManager
import app.util.CollectionUtils
import io.reactivex.functions.Function

/**
 * Deletes every stored history row and passes the input on unchanged, so reloading can follow in
 * the chain.
 */
object SearchHistoryClearer : Function<String, String> {
    override fun apply(t: String): String {
        val dao = DbManager.get().userDao
        val list = dao.all
        if (CollectionUtils.isNotEmpty(list)) {
            dao.delete(*list.toTypedArray())
        }
        return t
    }
}

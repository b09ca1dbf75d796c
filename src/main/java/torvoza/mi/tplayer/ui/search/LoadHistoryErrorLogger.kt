/*
 * Prints the stack trace of any error raised while loading the initial search history.
 */
package torvoza.mi.tplayer.ui.search

import io.reactivex.functions.Consumer

object LoadHistoryErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

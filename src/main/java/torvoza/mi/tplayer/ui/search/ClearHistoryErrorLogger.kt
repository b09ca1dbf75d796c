/*
 * Prints the stack trace of any error raised in the clear-history chain of
 * SearchActivity.clearHistory.
 */
package torvoza.mi.tplayer.ui.search

import io.reactivex.functions.Consumer

object ClearHistoryErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

/*
 * Error handler for the topic search subject that ignores every throwable.
 */
package torvoza.mi.tplayer.ui.dynamic

import io.reactivex.functions.Consumer

object SubjectErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}

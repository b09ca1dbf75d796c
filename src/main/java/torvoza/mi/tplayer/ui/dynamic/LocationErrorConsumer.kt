/*
 * Error handler for the location permission request that ignores every throwable.
 */
package torvoza.mi.tplayer.ui.dynamic

import io.reactivex.functions.Consumer

object LocationErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}

/*
 * An RxJava error consumer that accepts any Throwable and does nothing with it.
 */
package torvoza.mi.tplayer.ui.user

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer:Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}

/*
 * Prints the stack trace of each error handed to it by an Rx subscription; a null error is
 * ignored.
 */
package torvoza.mi.tplayer.ui.room

import io.reactivex.functions.Consumer

class ThrowablePrinter
    : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        t?.printStackTrace()
    }

    companion object {
        val instance: ThrowablePrinter = ThrowablePrinter()
    }
}

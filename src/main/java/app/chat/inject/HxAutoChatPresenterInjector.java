/*
 * Assigns the given AutoMessagePresenter straight to the presenter field of an HxAutoChatActivity
 * instance, with no null check.
 */
package app.chat.inject;

public final class HxAutoChatPresenterInjector {
    @dagger.internal.InjectedFieldSignature(value = "torvoza.mi.tplayer.ui.chat.HxAutoChatActivity.presenter")
    public static void injectPresenter(torvoza.mi.tplayer.ui.chat.HxAutoChatActivity instance, app.presenter.AutoMessagePresenter presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Assigns the given UserActionPresenter straight to the presenter field of a ChatInfoActivity
 * instance, with no null check.
 */
package app.chat.inject;

public final class ChatInfoPresenterInjector {
    @dagger.internal.InjectedFieldSignature(value = "torvoza.mi.tplayer.ui.chat.ChatInfoActivity.presenter")
    public static void injectPresenter(torvoza.mi.tplayer.ui.chat.ChatInfoActivity instance, app.presenter.UserActionPresenter presenter) {
        instance.presenter = presenter;
    }
}

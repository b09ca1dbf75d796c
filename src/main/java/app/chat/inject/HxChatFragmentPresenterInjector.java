/*
 * Assigns the given JoinRoomPresenter straight to the presenter field of an HxChatFragment
 * instance, with no null check.
 */
package app.chat.inject;

public final class HxChatFragmentPresenterInjector {
    @dagger.internal.InjectedFieldSignature(value = "torvoza.mi.tplayer.ui.chat.HxChatFragment.presenter")
    public static void injectPresenter(app.chat.inject.HxChatFragment instance, app.presenter.JoinRoomPresenter presenter) {
        instance.presenter = presenter;
    }
}

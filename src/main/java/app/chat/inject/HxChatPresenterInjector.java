/*
 * Assigns the given FollowPresenter straight to the presenter field of an HxChatActivity instance,
 * with no null check.
 */
package app.chat.inject;

public final class HxChatPresenterInjector {
    @dagger.internal.InjectedFieldSignature(value = "torvoza.mi.tplayer.ui.chat.HxChatActivity.presenter")
    public static void injectPresenter(torvoza.mi.tplayer.ui.chat.HxChatActivity instance, app.presenter.FollowPresenter presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Stores an AddRequestPresenter in AddFriendActivity's presenter field. The annotation gives that
 * field's full name, and no null check is made.
 */
package app.inject.friend;

import app.presenter.AddRequestPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.friend.AddFriendActivity;

public final class AddFriendFieldInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.friend.AddFriendActivity.presenter")
  public static void injectPresenter(AddFriendActivity instance, AddRequestPresenter presenter) {
    instance.presenter = presenter;
  }
}

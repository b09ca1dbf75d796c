/*
 * Stores an ApplyPresenter in ApplyFriendActivity's presenter field. The annotation gives that
 * field's full name, and the value is not checked for null.
 */
package app.inject.friend;

import app.presenter.ApplyPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.friend.ApplyFriendActivity;

public final class ApplyFriendFieldInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.friend.ApplyFriendActivity.presenter")
  public static void injectPresenter(ApplyFriendActivity instance, ApplyPresenter presenter) {
    instance.presenter = presenter;
  }
}

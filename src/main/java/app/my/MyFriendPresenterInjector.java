/*
 * Sets MyFriendActivity's presenter field to the given UserListPresenter2. The annotation names
 * that field for Dagger's field injection.
 */
package app.my;

import app.presenter.UserListPresenter2;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.my.MyFriendActivity;

public final class MyFriendPresenterInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.my.MyFriendActivity.presenter")
  public static void injectPresenter(MyFriendActivity instance, UserListPresenter2 presenter) {
    instance.presenter = presenter;
  }
}

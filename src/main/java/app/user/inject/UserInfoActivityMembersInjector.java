/*
 * Static setter that stores a FollowPresenter in a UserInfoActivity's presenter field; the
 * annotation names that field for Dagger.
 */
package app.user.inject;

import app.presenter.FollowPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.user.UserInfoActivity;

public final class UserInfoActivityMembersInjector {

  @InjectedFieldSignature("torvoza.mi.tplayer.ui.user.UserInfoActivity.presenter")
  public static void injectPresenter(UserInfoActivity instance, FollowPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Static setter that stores a UserActionPresenter in a UserInfoSettingActivity's presenter field;
 * the annotation names that field for Dagger.
 */
package app.user.inject;

import app.presenter.UserActionPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.user.UserInfoSettingActivity;

public final class UserInfoSettingActivityMembersInjector {

  @InjectedFieldSignature("torvoza.mi.tplayer.ui.user.UserInfoSettingActivity.presenter")
  public static void injectPresenter(UserInfoSettingActivity instance,
      UserActionPresenter presenter) {
    instance.presenter = presenter;
  }
}

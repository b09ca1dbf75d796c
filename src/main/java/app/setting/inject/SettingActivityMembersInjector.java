/*
 * Static setter that stores a RoomSettingsPresenter in a SettingActivity's presenter field; the
 * annotation names that field for Dagger.
 */
package app.setting.inject;

import app.presenter.RoomSettingsPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.setting.SettingActivity;

public final class SettingActivityMembersInjector {

  @InjectedFieldSignature("torvoza.mi.tplayer.ui.setting.SettingActivity.presenter")
  public static void injectPresenter(SettingActivity instance, RoomSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}

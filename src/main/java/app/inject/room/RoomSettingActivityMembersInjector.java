/*
 * Stores a supplied RoomUpdatePresenter into a RoomSettingActivity's presenter field by plain
 * assignment.
 */
package app.inject.room;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.room.RoomSettingActivity;

import app.presenter.RoomUpdatePresenter;

public final class RoomSettingActivityMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.room.RoomSettingActivity.presenter")
  public static void injectPresenter(RoomSettingActivity instance, RoomUpdatePresenter presenter) {
    // No check is made, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}

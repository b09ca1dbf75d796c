/*
 * Stores a RoomListPresenter in HomeRoomFragment's presenter field. The annotation gives that
 * field's full name, and the value is not checked for null.
 */
package app.inject.home.fragment;

import app.presenter.RoomListPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.home.fragment.HomeRoomFragment;

public final class HomeRoomFieldInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.home.fragment.HomeRoomFragment.presenter")
  public static void injectPresenter(HomeRoomFragment instance, RoomListPresenter presenter) {
    instance.presenter = presenter;
  }
}

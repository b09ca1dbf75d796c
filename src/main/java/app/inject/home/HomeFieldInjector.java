/*
 * Writes HomeActivity's two presenter fields: msgPresenter gets an UnreadCountPresenter and
 * presenter gets a RoomEntryPresenter. Each setter touches only its own field, so they can run in
 * either order.
 */
package app.inject.home;

import app.presenter.RoomEntryPresenter;
import app.presenter.UnreadCountPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.home.HomeActivity;

public final class HomeFieldInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.home.HomeActivity.msgPresenter")
  public static void injectMsgPresenter(HomeActivity instance, UnreadCountPresenter msgPresenter) {
    instance.msgPresenter = msgPresenter;
  }

  /**
   * Each annotation names the field its setter writes.
   */
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.home.HomeActivity.presenter")
  public static void injectPresenter(HomeActivity instance, RoomEntryPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Writes the given RoomPresenter into WjPlayerActivity's presenter field. The annotation names
 * that field for Dagger's field injection.
 */
package app.player.adapter;

import app.presenter.RoomPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.player.WjPlayerActivity;

public final class PlayerPresenterInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.player.WjPlayerActivity.presenter")
  public static void injectPresenter(WjPlayerActivity instance, RoomPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Static setter that Dagger's generated code calls to store a RoomEntryPresenter in
 * PublishSelectAddressActivity's presenter field, as named in the annotation.
 */
package app.inject.dynamic;

import app.presenter.RoomEntryPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.dynamic.PublishSelectAddressActivity;

public final class PublishSelectAddressMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.dynamic.PublishSelectAddressActivity.presenter")
  public static void injectPresenter(PublishSelectAddressActivity instance,
      RoomEntryPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Static setter that Dagger's generated code calls to place a CreateRoomPresenter into
 * CreateRoomDialogActivity's presenter field, as recorded in the annotation.
 */
package app.inject.dialog;

import app.presenter.CreateRoomPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.dialog.CreateRoomDialogActivity;

public final class CreateRoomDialogMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.dialog.CreateRoomDialogActivity.presenter")
  public static void injectPresenter(CreateRoomDialogActivity instance,
      CreateRoomPresenter presenter) {
    instance.presenter = presenter;
  }
}

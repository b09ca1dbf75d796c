/*
 * Stores the given AvatarPresenter in ChangeMyInfoActivity's presenter field. The annotation names
 * that field so Dagger can match the method to it.
 */
package app.my;

import app.presenter.AvatarPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.my.ChangeMyInfoActivity;

public final class ChangeMyInfoPresenterInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.my.ChangeMyInfoActivity.presenter")
  public static void injectPresenter(ChangeMyInfoActivity instance, AvatarPresenter presenter) {
    instance.presenter = presenter;
  }
}

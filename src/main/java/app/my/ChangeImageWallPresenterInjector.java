/*
 * Stores the given ImageUploadPresenter in ChangeImageWallActivity's presenter field. The
 * annotation names that field so Dagger can tie the method to it.
 */
package app.my;

import app.presenter.ImageUploadPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.my.ChangeImageWallActivity;

public final class ChangeImageWallPresenterInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.my.ChangeImageWallActivity.presenter")
  public static void injectPresenter(ChangeImageWallActivity instance, ImageUploadPresenter presenter) {
    instance.presenter = presenter;
  }
}

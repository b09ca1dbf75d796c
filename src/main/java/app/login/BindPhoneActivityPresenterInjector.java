/*
 * Stores the given LoginPresenter3 in BindPhoneActivity's presenter field. The annotation names
 * that field for Dagger's field injection.
 */
package app.login;

import app.presenter.LoginPresenter3;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.login.BindPhoneActivity;

public final class BindPhoneActivityPresenterInjector {

  @InjectedFieldSignature("torvoza.mi.tplayer.ui.login.BindPhoneActivity.presenter")
  public static void injectPresenter(BindPhoneActivity instance, LoginPresenter3 presenter) {
    instance.presenter = presenter;
  }
}

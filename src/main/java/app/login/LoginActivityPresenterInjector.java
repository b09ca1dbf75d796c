/*
 * Assigns the given LoginPresenter to LoginActivity's presenter field. The annotation gives Dagger
 * the name of that field.
 */
package app.login;

import app.presenter.LoginPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.login.LoginActivity;

public final class LoginActivityPresenterInjector {

  @InjectedFieldSignature("torvoza.mi.tplayer.ui.login.LoginActivity.presenter")
  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}

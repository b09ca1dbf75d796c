/*
 * Puts the given LoginPresenter2 into RegisterActivity's presenter field. The annotation tells
 * Dagger which field this method fills.
 */
package app.login;

import app.presenter.LoginPresenter2;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.login.RegisterActivity;

public final class RegisterActivityPresenterInjector {

  @InjectedFieldSignature("torvoza.mi.tplayer.ui.login.RegisterActivity.presenter")
  public static void injectPresenter(RegisterActivity instance, LoginPresenter2 presenter) {
    instance.presenter = presenter;
  }
}

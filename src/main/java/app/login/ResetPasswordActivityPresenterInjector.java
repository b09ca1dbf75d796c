/*
 * Stores the given RegisterPresenter in ResetPasswordActivity's presenter field. The annotation
 * names that field so Dagger can tie the method to it.
 */
package app.login;

import app.presenter.RegisterPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.login.ResetPasswordActivity;

public final class ResetPasswordActivityPresenterInjector {

  @InjectedFieldSignature("torvoza.mi.tplayer.ui.login.ResetPasswordActivity.presenter")
  public static void injectPresenter(ResetPasswordActivity instance, RegisterPresenter presenter) {
    instance.presenter = presenter;
  }
}

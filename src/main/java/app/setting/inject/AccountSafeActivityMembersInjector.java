/*
 * Two static setters store a LoginPresenter3 in an AccountSafeActivity's bindPresenter field and a
 * LogoutPresenter in its presenter field. Each annotation names its target field for Dagger, and
 * because they write different fields the order of the calls does not matter.
 */
package app.setting.inject;

import app.presenter.LoginPresenter3;
import app.presenter.LogoutPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.setting.AccountSafeActivity;

public final class AccountSafeActivityMembersInjector {

  @InjectedFieldSignature("torvoza.mi.tplayer.ui.setting.AccountSafeActivity.bindPresenter")
  public static void injectBindPresenter(AccountSafeActivity instance,
      LoginPresenter3 bindPresenter) {
    instance.bindPresenter = bindPresenter;
  }

  @InjectedFieldSignature("torvoza.mi.tplayer.ui.setting.AccountSafeActivity.presenter")
  public static void injectPresenter(AccountSafeActivity instance, LogoutPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Assigns the given SystemNotifyPresenter to SystemNotifyActivity's presenter field. The
 * annotation names that field so Dagger can tie the method to it.
 */
package app.msg;

import app.presenter.SystemNotifyPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.msg.SystemNotifyActivity;

public final class SystemNotifyActivityPresenterInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.msg.SystemNotifyActivity.presenter")
  public static void injectPresenter(SystemNotifyActivity instance, SystemNotifyPresenter presenter) {
    instance.presenter = presenter;
  }
}

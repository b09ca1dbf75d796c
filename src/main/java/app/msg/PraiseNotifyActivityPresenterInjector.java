/*
 * Assigns the given PraiseNotifyPresenter to PraiseNotifyActivity's presenter field. The
 * annotation names that field so Dagger can tie the method to it.
 */
package app.msg;

import app.presenter.PraiseNotifyPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.msg.PraiseNotifyActivity;

public final class PraiseNotifyActivityPresenterInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.msg.PraiseNotifyActivity.presenter")
  public static void injectPresenter(PraiseNotifyActivity instance, PraiseNotifyPresenter presenter) {
    instance.presenter = presenter;
  }
}

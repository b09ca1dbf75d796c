/*
 * Assigns the given PraiseNotifyPresenter2 to ReplyNotifyActivity's presenter field. The
 * annotation names that field so Dagger can tie the method to it.
 */
package app.msg;

import app.presenter.PraiseNotifyPresenter2;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.msg.ReplyNotifyActivity;

public final class ReplyNotifyActivityPresenterInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.msg.ReplyNotifyActivity.presenter")
  public static void injectPresenter(ReplyNotifyActivity instance, PraiseNotifyPresenter2 presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Assigns a PraisePresenter to DynamicPraiseFragment's praisePresenter field. The annotation names
 * that field in full, and the argument is stored with no null check.
 */
package app.inject.dynamic2;

import app.presenter.PraisePresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.dynamic.fragment.DynamicPraiseFragment;

public final class DynamicPraiseFieldInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.dynamic.fragment.DynamicPraiseFragment.praisePresenter")
  public static void injectPraisePresenter(DynamicPraiseFragment instance, PraisePresenter praisePresenter) {
    instance.praisePresenter = praisePresenter;
  }
}

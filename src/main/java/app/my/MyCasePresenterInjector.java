/*
 * Fills MyCaseActivity's peoplePresenter field with the given CaseFansPresenter. The annotation
 * records that field's name for Dagger's field injection.
 */
package app.my;

import app.presenter.CaseFansPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.my.MyCaseActivity;

public final class MyCasePresenterInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.my.MyCaseActivity.peoplePresenter")
  public static void injectPeoplePresenter(MyCaseActivity instance, CaseFansPresenter peoplePresenter) {
    instance.peoplePresenter = peoplePresenter;
  }
}

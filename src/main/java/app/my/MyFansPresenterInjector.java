/*
 * Fills MyFansActivity's peoplePresenter field with the given CaseFansPresenter. The annotation
 * records that field's name for Dagger's field injection.
 */
package app.my;

import app.presenter.CaseFansPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.my.MyFansActivity;

public final class MyFansPresenterInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.my.MyFansActivity.peoplePresenter")
  public static void injectPeoplePresenter(MyFansActivity instance, CaseFansPresenter peoplePresenter) {
    instance.peoplePresenter = peoplePresenter;
  }
}

/*
 * Sets MyTagActivity's presenter field to the given TagPresenter. The annotation names that field
 * for Dagger's field injection.
 */
package app.my;

import app.presenter.TagPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.my.MyTagActivity;

public final class MyTagPresenterInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.my.MyTagActivity.presenter")
  public static void injectPresenter(MyTagActivity instance, TagPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Static setter that stores a StartupPresenter in an AboutActivity's presenter field; the
 * annotation names that field for Dagger, and the value is stored as given.
 */
package app.setting.inject;

import app.presenter.StartupPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.setting.AboutActivity;

public final class AboutActivityMembersInjector {

  @InjectedFieldSignature("torvoza.mi.tplayer.ui.setting.AboutActivity.presenter")
  public static void injectPresenter(AboutActivity instance, StartupPresenter presenter) {
    instance.presenter = presenter;
  }
}

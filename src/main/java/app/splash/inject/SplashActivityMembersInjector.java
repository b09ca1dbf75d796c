/*
 * Static setter that stores a StartupPresenter in a SplashActivity's presenter field; the
 * annotation names that field for Dagger.
 */
package app.splash.inject;

import app.presenter.StartupPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.splash.SplashActivity;

public final class SplashActivityMembersInjector {

  @InjectedFieldSignature("torvoza.mi.tplayer.ui.splash.SplashActivity.presenter")
  public static void injectPresenter(SplashActivity instance, StartupPresenter presenter) {
    instance.presenter = presenter;
  }
}

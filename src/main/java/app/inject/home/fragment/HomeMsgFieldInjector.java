/*
 * Stores an UnreadCountPresenter in HomeMsgFragment's presenter field. The annotation gives the
 * field's full name, and the value is not checked for null.
 */
package app.inject.home.fragment;

import app.presenter.UnreadCountPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.home.fragment.HomeMsgFragment;

public final class HomeMsgFieldInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.home.fragment.HomeMsgFragment.presenter")
  public static void injectPresenter(HomeMsgFragment instance, UnreadCountPresenter presenter) {
    instance.presenter = presenter;
  }
}

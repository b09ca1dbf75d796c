/*
 * Writes four presenters into a HomeMyFragment, with one static setter for each field, and each
 * annotation records the full name of the field it sets. The setters share no state, so they can
 * run in any order. No argument is checked for null.
 */
package app.inject.home.fragment;

import app.presenter.AvatarPresenter;
import app.presenter.DynamicListPresenter;
import app.presenter.UnreadCountPresenter;
import app.presenter.UserInfoPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.home.fragment.HomeMyFragment;

public final class HomeMyFieldInjector {
  /**
   * Takes the same UnreadCountPresenter type that HomeMsgFieldInjector and HomeFieldInjector store
   * in their fragments and activity.
   */
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.home.fragment.HomeMyFragment.msgPresenter")
  public static void injectMsgPresenter(HomeMyFragment instance, UnreadCountPresenter msgPresenter) {
    instance.msgPresenter = msgPresenter;
  }

  /**
   * Stores the given AvatarPresenter in the fragment's infoPresenter field.
   */
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.home.fragment.HomeMyFragment.infoPresenter")
  public static void injectInfoPresenter(HomeMyFragment instance, AvatarPresenter infoPresenter) {
    instance.infoPresenter = infoPresenter;
  }

  /**
   * myPresenter is typed UserInfoPresenter, while the plain presenter field below takes a
   * DynamicListPresenter.
   */
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.home.fragment.HomeMyFragment.myPresenter")
  public static void injectMyPresenter(HomeMyFragment instance, UserInfoPresenter myPresenter) {
    instance.myPresenter = myPresenter;
  }

  @InjectedFieldSignature("torvoza.mi.tplayer.ui.home.fragment.HomeMyFragment.presenter")
  public static void injectPresenter(HomeMyFragment instance, DynamicListPresenter presenter) {
    instance.presenter = presenter;
  }
}

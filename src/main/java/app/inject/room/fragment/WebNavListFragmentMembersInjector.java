/*
 * Stores a supplied WebNavPresenter into a WebNavListFragment's presenter field by plain
 * assignment.
 */
package app.inject.room.fragment;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.room.fragment.WebNavListFragment;

import app.presenter.WebNavPresenter;

public final class WebNavListFragmentMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.room.fragment.WebNavListFragment.presenter")
  public static void injectPresenter(WebNavListFragment instance, WebNavPresenter presenter) {
    // No check is made, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}

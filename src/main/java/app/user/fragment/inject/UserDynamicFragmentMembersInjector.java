/*
 * Static setter that stores a DynamicListPresenter in a UserDynamicFragment's presenter field; the
 * annotation names that field for Dagger.
 */
package app.user.fragment.inject;

import app.presenter.DynamicListPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.user.ftagment.UserDynamicFragment;

public final class UserDynamicFragmentMembersInjector {

  @InjectedFieldSignature("torvoza.mi.tplayer.ui.user.ftagment.UserDynamicFragment.presenter")
  public static void injectPresenter(UserDynamicFragment instance, DynamicListPresenter presenter) {
    instance.presenter = presenter;
  }
}

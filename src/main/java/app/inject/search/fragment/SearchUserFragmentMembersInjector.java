/*
 * Stores a supplied UserListPresenter into a SearchUserFragment's presenter field by plain
 * assignment.
 */
package app.inject.search.fragment;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.search.fragment.SearchUserFragment;

import app.presenter.UserListPresenter;

public final class SearchUserFragmentMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.search.fragment.SearchUserFragment.presenter")
  public static void injectPresenter(SearchUserFragment instance, UserListPresenter presenter) {
    // No check is made, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}

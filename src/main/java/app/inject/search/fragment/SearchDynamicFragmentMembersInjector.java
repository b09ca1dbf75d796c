/*
 * Stores a supplied DynamicListPresenter into a SearchDynamicFragment's presenter field by plain
 * assignment.
 */
package app.inject.search.fragment;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.search.fragment.SearchDynamicFragment;

import app.presenter.DynamicListPresenter;

public final class SearchDynamicFragmentMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.search.fragment.SearchDynamicFragment.presenter")
  public static void injectPresenter(SearchDynamicFragment instance,
      DynamicListPresenter presenter) {
    // No check is made, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}

/*
 * Stores a supplied TopicPresenter into a SearchTopicFragment's presenter field by plain
 * assignment.
 */
package app.inject.search.fragment;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.search.fragment.SearchTopicFragment;

import app.presenter.TopicPresenter;

public final class SearchTopicFragmentMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.search.fragment.SearchTopicFragment.presenter")
  public static void injectPresenter(SearchTopicFragment instance, TopicPresenter presenter) {
    // No check is made, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}

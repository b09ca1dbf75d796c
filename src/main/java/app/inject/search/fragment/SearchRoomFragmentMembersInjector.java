/*
 * Stores a supplied RoomListPresenter into a SearchRoomFragment's presenter field by plain
 * assignment.
 */
package app.inject.search.fragment;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.search.fragment.SearchRoomFragment;

import app.presenter.RoomListPresenter;

public final class SearchRoomFragmentMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.search.fragment.SearchRoomFragment.presenter")
  public static void injectPresenter(SearchRoomFragment instance, RoomListPresenter presenter) {
    // No check is made, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}

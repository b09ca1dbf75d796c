/*
 * Binds SearchRoomFragment member injection into Hilt's fragment component.
 */
package app.inject.search.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.search.fragment.SearchRoomFragment;

// Hilt entry point that injects SearchRoomFragment.
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchRoomFragment.class
)
@GeneratedEntryPoint
public interface SearchRoomFragmentEntryPoint {
  /**
   * Called by HiltSearchRoomFragment.inject with the fragment itself, after casting the object
   * from generatedComponent() to this interface.
   */
  void inject(SearchRoomFragment unused);
}

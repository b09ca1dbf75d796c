/*
 * Binds SearchUserFragment member injection into Hilt's fragment component.
 */
package app.inject.search.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.search.fragment.SearchUserFragment;

// Hilt entry point that injects SearchUserFragment.
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchUserFragment.class
)
@GeneratedEntryPoint
public interface SearchUserFragmentEntryPoint {
  /**
   * Called by HiltSearchUserFragment.inject with the fragment itself, after casting the object
   * from generatedComponent() to this interface.
   */
  void inject(SearchUserFragment unused);
}

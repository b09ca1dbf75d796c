/*
 * Binds SearchDynamicFragment member injection into Hilt's fragment component.
 */
package app.inject.search.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.search.fragment.SearchDynamicFragment;

// Hilt entry point that injects SearchDynamicFragment.
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchDynamicFragment.class
)
@GeneratedEntryPoint
public interface SearchDynamicFragmentEntryPoint {
  /**
   * Called by HiltSearchDynamicFragment.inject with the fragment itself, after casting the object
   * from generatedComponent() to this interface.
   */
  void inject(SearchDynamicFragment unused);
}

/*
 * Binds SearchTopicFragment member injection into Hilt's fragment component.
 */
package app.inject.search.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.search.fragment.SearchTopicFragment;

// Hilt entry point that injects SearchTopicFragment.
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchTopicFragment.class
)
@GeneratedEntryPoint
public interface SearchTopicFragmentEntryPoint {
  /**
   * Called by HiltSearchTopicFragment.inject with the fragment itself, after casting the object
   * from generatedComponent() to this interface.
   */
  void inject(SearchTopicFragment unused);
}

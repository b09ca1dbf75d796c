package app.inject.search.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.search.fragment.SearchDynamicFragment;

// Hilt entry point that injects SearchDynamicFragment.
@InstallIn(e.a.b.a.d_2.class)
@OriginatingElement(
    topLevelClass = SearchDynamicFragment.class
)
@GeneratedEntryPoint
public interface SearchDynamicFragmentEntryPoint {
  /**
   * HiltSearchDynamicFragment.inject() casts i()'s result to this interface before calling this
   * method on itself.
   */
  void inject(SearchDynamicFragment unused);
}

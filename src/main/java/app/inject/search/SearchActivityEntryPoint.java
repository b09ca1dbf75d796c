/*
 * Declares, in Hilt's activity component, the one method through which that component fills the
 * injectable members of a SearchActivity instance.
 */
package app.inject.search;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.search.SearchActivity;

// Hilt entry point that injects SearchActivity.
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SearchActivity.class
)
@GeneratedEntryPoint
public interface SearchActivityEntryPoint {
  void inject(SearchActivity unused);
}

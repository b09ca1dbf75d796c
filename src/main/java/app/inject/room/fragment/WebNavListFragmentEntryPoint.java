/*
 * Binds WebNavListFragment member injection into Hilt's fragment component.
 */
package app.inject.room.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.room.fragment.WebNavListFragment;

// Hilt entry point that injects WebNavListFragment.
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WebNavListFragment.class
)
@GeneratedEntryPoint
public interface WebNavListFragmentEntryPoint {
  /**
   * Called by HiltWebNavListFragment.inject with the fragment itself, after casting the object
   * from generatedComponent() to this interface.
   */
  void inject(WebNavListFragment unused);
}

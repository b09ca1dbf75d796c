package app.inject.room.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.room.fragment.WebNavListFragment;

// Hilt entry point that injects WebNavListFragment.
@InstallIn(e.a.b.a.d_2.class)
@OriginatingElement(
    topLevelClass = WebNavListFragment.class
)
@GeneratedEntryPoint
public interface WebNavListFragmentEntryPoint {
  /**
   * HiltWebNavListFragment.inject() casts i()'s result to this interface before calling this
   * method.
   */
  void inject(WebNavListFragment unused);
}

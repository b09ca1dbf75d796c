/*
 * Declares inject for HomeMyFragment in the fragment component. HomeMyHiltBase casts its component
 * to this interface to call inject.
 */
package app.inject.home.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.home.fragment.HomeMyFragment;

@OriginatingElement(
    topLevelClass = HomeMyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeMyInjector {
  void inject(HomeMyFragment fragment);
}

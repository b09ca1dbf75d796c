/*
 * Declares inject for HomeRoomFragment in the fragment component. HomeRoomHiltBase casts its
 * component to this type and calls inject while attaching.
 */
package app.inject.home.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.home.fragment.HomeRoomFragment;

@OriginatingElement(
    topLevelClass = HomeRoomFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeRoomInjector {
  void inject(HomeRoomFragment fragment);
}

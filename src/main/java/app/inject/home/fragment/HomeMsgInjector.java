/*
 * Declares inject for HomeMsgFragment in the fragment component. HomeMsgHiltBase casts its
 * component to this type and calls inject during attach.
 */
package app.inject.home.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.home.fragment.HomeMsgFragment;

@OriginatingElement(
    topLevelClass = HomeMsgFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeMsgInjector {
  void inject(HomeMsgFragment fragment);
}

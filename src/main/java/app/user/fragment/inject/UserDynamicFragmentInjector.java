/*
 * Hilt entry point installed in the fragment component; HiltFragmentBase.inject casts the
 * component to it and calls injectUserDynamicFragment to fill the fragment's fields.
 */
package app.user.fragment.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import torvoza.mi.tplayer.ui.user.ftagment.UserDynamicFragment;

@OriginatingElement(
    topLevelClass = UserDynamicFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserDynamicFragmentInjector {
  void injectUserDynamicFragment(UserDynamicFragment userDynamicFragment);
}

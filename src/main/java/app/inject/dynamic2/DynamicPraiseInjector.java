/*
 * Declares inject for DynamicPraiseFragment in the fragment component. DynamicPraiseHiltBase casts
 * its component to this interface and calls inject while attaching.
 */
package app.inject.dynamic2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.dynamic.fragment.DynamicPraiseFragment;

@OriginatingElement(
    topLevelClass = DynamicPraiseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DynamicPraiseInjector {
  void inject(DynamicPraiseFragment fragment);
}

/*
 * Declares inject for DynamicCommentFragment in the fragment component. DynamicCommentHiltBase
 * casts its component to this type and calls inject during attach.
 */
package app.inject.dynamic2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.dynamic.fragment.DynamicCommentFragment;

@OriginatingElement(
    topLevelClass = DynamicCommentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DynamicCommentInjector {
  void inject(DynamicCommentFragment fragment);
}

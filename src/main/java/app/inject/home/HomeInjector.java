/*
 * Declares inject for HomeActivity and is installed in ActivityComponent, so the activity is
 * filled from activity-scoped bindings.
 */
package app.inject.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.home.HomeActivity;

@OriginatingElement(
    topLevelClass = HomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeInjector {
  void inject(HomeActivity activity);
}

/*
 * Hilt entry point installed in the activity component; calling injectSplashActivity asks the
 * component to fill a SplashActivity's injected fields.
 */
package app.splash.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.splash.SplashActivity;

@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SplashActivityInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}

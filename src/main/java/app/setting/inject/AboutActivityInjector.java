/*
 * Hilt entry point installed in the activity component; calling injectAboutActivity asks the
 * component to fill an AboutActivity's injected fields.
 */
package app.setting.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.setting.AboutActivity;

@OriginatingElement(
    topLevelClass = AboutActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AboutActivityInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}

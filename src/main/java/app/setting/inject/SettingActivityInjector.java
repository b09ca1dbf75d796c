/*
 * Hilt entry point installed in the activity component; calling injectSettingActivity asks the
 * component to fill a SettingActivity's injected fields.
 */
package app.setting.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.setting.SettingActivity;

@OriginatingElement(
    topLevelClass = SettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SettingActivityInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}

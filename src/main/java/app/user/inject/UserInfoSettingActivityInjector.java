/*
 * Hilt entry point installed in the activity component; calling injectUserInfoSettingActivity asks
 * the component to fill a UserInfoSettingActivity's injected fields.
 */
package app.user.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.user.UserInfoSettingActivity;

@OriginatingElement(
    topLevelClass = UserInfoSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface UserInfoSettingActivityInjector {
  void injectUserInfoSettingActivity(UserInfoSettingActivity userInfoSettingActivity);
}

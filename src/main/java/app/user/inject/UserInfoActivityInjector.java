/*
 * Hilt entry point installed in the activity component; calling injectUserInfoActivity asks the
 * component to fill a UserInfoActivity's injected fields.
 */
package app.user.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.user.UserInfoActivity;

@OriginatingElement(
    topLevelClass = UserInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface UserInfoActivityInjector {
  void injectUserInfoActivity(UserInfoActivity userInfoActivity);
}

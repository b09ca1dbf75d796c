/*
 * Declares, in Hilt's activity component, the one method through which that component fills the
 * injectable members of a RoomSettingActivity instance, such as its presenter.
 */
package app.inject.room;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.room.RoomSettingActivity;

// Hilt entry point that injects RoomSettingActivity.
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RoomSettingActivity.class
)
@GeneratedEntryPoint
public interface RoomSettingActivityEntryPoint {
  void inject(RoomSettingActivity unused);
}

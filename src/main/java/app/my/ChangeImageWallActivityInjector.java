package app.my;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.my.ChangeImageWallActivity;

/**
 * Hilt entry point for ChangeImageWallActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = ChangeImageWallActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ChangeImageWallActivityInjector {
  void injectChangeImageWallActivity(ChangeImageWallActivity changeImageWallActivity);
}

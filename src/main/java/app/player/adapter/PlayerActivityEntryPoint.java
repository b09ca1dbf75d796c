package app.player.adapter;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.player.WjPlayerActivity;

/**
 * Hilt entry point for WjPlayerActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = WjPlayerActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PlayerActivityEntryPoint {
  void inject(WjPlayerActivity wjPlayerActivity);
}

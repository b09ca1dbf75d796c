package app.my;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.my.ChangeMyInfoActivity;

/**
 * Hilt entry point for ChangeMyInfoActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = ChangeMyInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ChangeMyInfoActivityInjector {
  void injectChangeMyInfoActivity(ChangeMyInfoActivity changeMyInfoActivity);
}

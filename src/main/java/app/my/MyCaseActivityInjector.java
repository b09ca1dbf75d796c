package app.my;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.my.MyCaseActivity;

/**
 * Hilt entry point for MyCaseActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = MyCaseActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface MyCaseActivityInjector {
  void injectMyCaseActivity(MyCaseActivity myCaseActivity);
}

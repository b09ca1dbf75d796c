package app.msg;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.msg.PraiseNotifyActivity;

/**
 * Hilt entry point for PraiseNotifyActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = PraiseNotifyActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PraiseNotifyActivityInjector {
  void injectPraiseNotifyActivity(PraiseNotifyActivity praiseNotifyActivity);
}

package app.msg;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.msg.SystemNotifyActivity;

/**
 * Hilt entry point for SystemNotifyActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = SystemNotifyActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SystemNotifyActivityInjector {
  void injectSystemNotifyActivity(SystemNotifyActivity systemNotifyActivity);
}

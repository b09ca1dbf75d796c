package app.msg;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.msg.ReplyNotifyActivity;

/**
 * Hilt entry point for ReplyNotifyActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = ReplyNotifyActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ReplyNotifyActivityInjector {
  void injectReplyNotifyActivity(ReplyNotifyActivity replyNotifyActivity);
}

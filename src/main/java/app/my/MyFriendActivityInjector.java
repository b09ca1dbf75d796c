package app.my;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.my.MyFriendActivity;

/**
 * Hilt entry point for MyFriendActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = MyFriendActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface MyFriendActivityInjector {
  void injectMyFriendActivity(MyFriendActivity myFriendActivity);
}

package app.my;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.my.MyFansActivity;

/**
 * Hilt entry point for MyFansActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = MyFansActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface MyFansActivityInjector {
  void injectMyFansActivity(MyFansActivity myFansActivity);
}

package app.my;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.my.MyTagActivity;

/**
 * Hilt entry point for MyTagActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = MyTagActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface MyTagActivityInjector {
  void injectMyTagActivity(MyTagActivity myTagActivity);
}

package app.my;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.my.SignActivity;

/**
 * Hilt entry point for SignActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = SignActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SignActivityInjector {
  void injectSignActivity(SignActivity signActivity);
}

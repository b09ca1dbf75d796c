package app.login;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.login.RegisterActivity;

/**
 * Hilt entry point for RegisterActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = RegisterActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface RegisterActivityInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}

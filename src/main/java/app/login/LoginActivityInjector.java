package app.login;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.login.LoginActivity;

/**
 * Hilt entry point for LoginActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = LoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}

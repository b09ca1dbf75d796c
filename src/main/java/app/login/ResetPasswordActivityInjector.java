package app.login;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.login.ResetPasswordActivity;

/**
 * Hilt entry point for ResetPasswordActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = ResetPasswordActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ResetPasswordActivityInjector {
  void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);
}

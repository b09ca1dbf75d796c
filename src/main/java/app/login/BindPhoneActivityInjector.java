package app.login;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.login.BindPhoneActivity;

/**
 * Hilt entry point for BindPhoneActivity; its single method fills the activity's injected fields.
 */
@OriginatingElement(
    topLevelClass = BindPhoneActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface BindPhoneActivityInjector {
  void injectBindPhoneActivity(BindPhoneActivity bindPhoneActivity);
}

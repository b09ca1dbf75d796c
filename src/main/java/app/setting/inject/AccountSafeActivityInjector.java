/*
 * Hilt entry point installed in the activity component; calling injectAccountSafeActivity asks the
 * component to fill an AccountSafeActivity's injected fields.
 */
package app.setting.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.setting.AccountSafeActivity;

@OriginatingElement(
    topLevelClass = AccountSafeActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AccountSafeActivityInjector {
  void injectAccountSafeActivity(AccountSafeActivity accountSafeActivity);
}

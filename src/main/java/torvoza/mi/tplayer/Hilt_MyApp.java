package torvoza.mi.tplayer;

import androidx.annotation.CallSuper;

import com.common.data.BaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.binding.AppComponent;
import app.binding.MyAppEntryPoint;

/**
 * Base for MyApp. It builds the application component on first use and injects the application
 * before the superclass onCreate runs.
 */
public abstract class Hilt_MyApp extends BaseApp implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.newBuilder()
          .setAppModule(new ApplicationContextModule(Hilt_MyApp.this))
          .build();
    }
  });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Throws ClassCastException if the component does not implement MyAppEntryPoint.
    ((MyAppEntryPoint) generatedComponent()).inject(UnsafeCasts.<MyApp>unsafeCast(this));
    super.onCreate();
  }
}

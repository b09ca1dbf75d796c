/*
 * Injects SplashActivity via Hilt before ToggleableActivity's onCreate runs. The component is
 * obtained through a lazily built ActivityComponentManager stored in one volatile field, created
 * under componentLock. inject() casts the component to SplashActivityInjector and calls
 * injectSplashActivity with this activity. The class also offers Hilt's activity ViewModel factory
 * ahead of the superclass's.
 */
package torvoza.mi.tplayer.ui.splash;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base.Presenter;
import ui.base.BaseView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.splash.inject.SplashActivityInjector;


public abstract class Hilt_SplashActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends ToggleableActivity<V> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Lazily creates the component manager using double-checked locking.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Only the thread that still sees null after taking the lock creates the manager; the
          // others reuse its result.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    SplashActivityInjector entryPoint = (SplashActivityInjector)generatedComponent();
    UnsafeCasts.unsafeCast(this);

    // The downcast to SplashActivity throws ClassCastException for any other runtime type.
    entryPoint.injectSplashActivity(((SplashActivity)this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factoryFromActivity = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    if (factoryFromActivity != null){
      return factoryFromActivity;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // 设置注入
    inject();
    // Because inject() ran first, ToggleableActivity's onCreate sees this activity's injected
    // fields already set.
    super.onCreate(savedInstanceState);
  }
}

/*
 * Hilt base class for LoginActivity that creates its dependency component on first use and fills
 * injected members before the superclass onCreate runs. The component manager is built once,
 * behind a lock, and then shared by every later call. Hilt's view-model factory is used when it
 * exists.
 */
package torvoza.mi.tplayer.ui.login;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseView;
import ui.base.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.login.LoginActivityInjector;


public abstract class Hilt_LoginActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseActivity<V> implements GeneratedComponentManager<Object> {
  /**
   * Volatile together with componentLock gives double-checked locking: the second null check
   * inside the lock stops two threads from each creating a manager.
   */
  public volatile ActivityComponentManager component;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  // Injects this activity's members through the generated component.
  public void injectMembers() {
    LoginActivityInjector injector = ((LoginActivityInjector) generatedComponent());
    UnsafeCasts.unsafeCast(this);
    // This cast only succeeds when the concrete activity is a LoginActivity.
    injector.injectLoginActivity(((LoginActivity) this));
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Members are injected before super.onCreate so the base class's setup already sees them.
    injectMembers();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    // Without a Hilt factory, the superclass default is returned.
    if (factory != null) {
        return factory;
    }

    return super.getDefaultViewModelProviderFactory();
  }
}

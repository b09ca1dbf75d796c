/*
 * Gives AccountSafeActivity its dependencies from a Hilt activity component. inject() runs at the
 * top of onCreate. It pulls the component through generatedComponent(), which goes through the
 * lazily created, lock-guarded ActivityComponentManager. It casts the component to
 * AccountSafeActivityInjector and calls injectAccountSafeActivity on this activity. The ViewModel
 * factory override hands out Hilt's activity factory when it is non-null.
 */
package torvoza.mi.tplayer.ui.setting;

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

import app.setting.inject.AccountSafeActivityInjector;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

public abstract class Hilt_AccountSafeActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Lazily creates the component manager using double-checked locking.
   */
  public final ActivityComponentManager componentManager() {
    // Fast path without locking: once the manager is set, later calls return it directly and never
    // enter the synchronized block.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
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
    AccountSafeActivityInjector injector = (AccountSafeActivityInjector)generatedComponent();
    UnsafeCasts.unsafeCast(this);
    // The cast to AccountSafeActivity throws ClassCastException if the runtime class is another
    // subclass, aborting onCreate before super.onCreate.
    injector.injectAccountSafeActivity(((AccountSafeActivity)this));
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
    // Final, so subclasses cannot return a component other than the one held by
    // componentManager().
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // 设置注入
    inject();
    super.onCreate(savedInstanceState);
  }
}

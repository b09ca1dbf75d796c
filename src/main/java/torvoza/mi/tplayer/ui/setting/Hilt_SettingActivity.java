/*
 * Sets SettingActivity's dependencies through Hilt before the superclass's onCreate. inject() gets
 * the component via componentManager() and generatedComponent(), casts it to
 * SettingActivityInjector, and calls injectSettingActivity with this activity. The manager is
 * created once and shared by all later calls. ViewModels use Hilt's activity factory when
 * available, else the inherited one.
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

import app.setting.inject.SettingActivityInjector;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

public abstract class Hilt_SettingActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Holds the single manager for this activity instance; null means componentManager() has not run
   * yet.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Lazily creates the component manager using double-checked locking.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Runs at most once per instance, because the field is set while the lock is held and
          // rechecked first.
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
    SettingActivityInjector injector = (SettingActivityInjector)generatedComponent();
    UnsafeCasts.unsafeCast(this);
    injector.injectSettingActivity(((SettingActivity)this));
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
    // The superclass onCreate runs only after injection, so code in it that uses injected members
    // finds them set.
    super.onCreate(savedInstanceState);
  }
}

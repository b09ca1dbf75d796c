/*
 * Supplies the injection plumbing that HomeActivity inherits: an ActivityComponentManager, the
 * component object it exposes, and a default ViewModel factory. onCreate calls inject, which gets
 * the component through generatedComponent and componentManager, casts it to HomeInjector and
 * passes this activity in. Field injection therefore runs before any code in
 * BaseAppActivity.onCreate.
 */
package torvoza.mi.tplayer.ui.home;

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

import app.inject.home.HomeInjector;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

/**
 * Base for HomeActivity. It creates its component manager on first use and injects members before
 * the superclass onCreate runs.
 */
public abstract class Hilt_HomeActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in componentManager sees a fully constructed manager
   * written by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Double-checked locking: the second null check inside the lock keeps two racing threads from
   * each creating a manager, so only the first one created is kept.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable factory; once the field is set, componentManager does not call it again.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // Throws ClassCastException if the component object does not implement HomeInjector.
    HomeInjector injector = (HomeInjector) generatedComponent();
    // The generic cast targets HomeActivity, the type the injector method takes.
    injector.inject(UnsafeCasts.<HomeActivity>unsafeCast(this));
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // HomeActivity.createPresenter returns an injected lateinit field, so reading it before inject
    // would throw UninitializedPropertyAccessException.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory takes precedence, and the superclass factory is used only when it
    // returns null.
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}

/*
 * Fills AboutActivity's dependencies via Hilt at the start of onCreate. inject() reaches the
 * component through generatedComponent(), then componentManager(), which builds the
 * ActivityComponentManager once. It casts the component to AboutActivityInjector and calls
 * injectAboutActivity with this activity. getDefaultViewModelProviderFactory returns Hilt's
 * activity factory, or the superclass's if that is null.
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

import app.setting.inject.AboutActivityInjector;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

public abstract class Hilt_AboutActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  /**
   * Final, so every caller of componentManager() synchronizes on the same monitor for the life of
   * the instance.
   */
  public final Object componentLock = new Object();

  /**
   * Lazily creates the component manager using double-checked locking.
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    AboutActivityInjector injector = (AboutActivityInjector)generatedComponent();
    UnsafeCasts.unsafeCast(this);

    // Passes the concrete AboutActivity, so the injector can set fields declared on that subclass;
    // the cast fails for any other runtime type.
    injector.injectAboutActivity(((AboutActivity)this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factoryFromActivity = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    if (factoryFromActivity != null){
      return factoryFromActivity;
    }
    // Reached only when Hilt returned no factory.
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
    super.onCreate(savedInstanceState);
  }
}

/*
 * Fills UserInfoActivity's dependencies from a Hilt activity component as onCreate starts.
 * inject() asks generatedComponent() for the component; that delegates to componentManager(),
 * which creates the ActivityComponentManager once and then keeps returning it. The component is
 * cast to UserInfoActivityInjector, and injectUserInfoActivity receives this activity. A Hilt
 * ViewModel factory is preferred over BaseAppActivity's.
 */
package torvoza.mi.tplayer.ui.user;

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

import app.user.inject.UserInfoActivityInjector;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

public abstract class Hilt_UserInfoActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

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
    // Returns the volatile field whether it was just created or already set, so every caller gets
    // the same instance.
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    UserInfoActivityInjector entryPoint = (UserInfoActivityInjector) generatedComponent();
    UnsafeCasts.unsafeCast(this);

    // If the component does not implement UserInfoActivityInjector, or this is not a
    // UserInfoActivity, a cast above throws before super.onCreate runs.
    entryPoint.injectUserInfoActivity(((UserInfoActivity)this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factoryFromActivity = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    // A null result falls through to the inherited factory below.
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
    super.onCreate(savedInstanceState);
  }
}

package torvoza.mi.tplayer.ui.splash;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base.Presenter;
import ui.base.BaseView;

import e.a.b.b.c.a;
import e.a.c.b;
import e.a.c.d_2;

import app.splash.inject.SplashActivityInjector;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

public abstract class Hilt_SplashActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseAppActivity<V, P> implements b<Object> {
  /**
   * Volatile so threads that skip the lock see a fully built manager.
   */
  public volatile a componentManager;

  public final Object componentLock = new Object();

  /**
   * Lazily creates the component manager using double-checked locking.
   */
  public final a componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public a createComponentManager() {
    return new a(this);
  }

  public void inject() {
    // Throws ClassCastException if the component object does not implement SplashActivityInjector.
    SplashActivityInjector entryPoint = (SplashActivityInjector)i();
    d_2.a(this);

    entryPoint.injectSplashActivity(((SplashActivity)this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factoryFromActivity = e.a.b.b.b.a.a(this);
    if (factoryFromActivity != null){
      return factoryFromActivity;
    }
    // Used only when the lookup above yields null.
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final Object i() {
    // Every call goes through the same cached manager instance.
    return componentManager().i();
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // 设置注入
    inject();
    // Injection happens before super.onCreate, so base-class setup already sees injected fields.
    super.onCreate(savedInstanceState);
  }
}

package torvoza.mi.tplayer.ui.setting;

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

import app.setting.inject.AboutActivityInjector;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

public abstract class Hilt_AboutActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseAppActivity<V, P> implements b<Object> {
  public volatile a componentManager;

  /**
   * Dedicated lock, so creation never blocks on code synchronizing on the activity itself.
   */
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
    // Its result is cached, so an override normally runs once per instance.
    return new a(this);
  }

  public void inject() {
    // Throws ClassCastException if the object from i() does not implement AboutActivityInjector.
    AboutActivityInjector injector = (AboutActivityInjector)i();
    d_2.a(this);

    injector.injectAboutActivity(((AboutActivity)this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factoryFromActivity = e.a.b.b.b.a.a(this);
    if (factoryFromActivity != null){
      return factoryFromActivity;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final Object i() {
    return componentManager().i();
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // 设置注入
    inject();
    // Keep inject() above this call so injected fields are already set when base-class setup runs.
    super.onCreate(savedInstanceState);
  }
}

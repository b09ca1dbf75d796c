package torvoza.mi.tplayer.ui.login;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseView;
import ui.base.Presenter;

import e.a.b.b.c.a;
import e.a.c.b;
import e.a.c.d_2;

import app.login.LoginActivityInjector;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

/**
 * Base for LoginActivity. It creates its component manager on first use and injects members before
 * the superclass onCreate runs.
 */
public abstract class Hilt_LoginActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseAppActivity<V, P> implements b<Object> {
  /**
   * volatile lets other threads see a fully built manager after the unlocked check.
   */
  public volatile a component;

  public final Object componentLock = new Object();

  @Override
  public final Object i() {
    return componentManager().i();
  }

  public a createComponentManager() {
    return new a(this);
  }

  public final a componentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops racing threads
    // from building two managers.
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
    // Requires the object from i() to implement LoginActivityInjector, and this to be a
    // LoginActivity. Otherwise the casts throw.
    LoginActivityInjector injector = ((LoginActivityInjector) i());
    d_2.a(this);
    injector.injectLoginActivity(((LoginActivity) this));
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Must run before super.onCreate, so injected fields are set before any superclass code uses
    // them.
    injectMembers();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = e.a.b.b.b.a.a(this);
    // When a returns null, the superclass factory is used.
    if (factory != null) {
        return factory;
    }

    return super.getDefaultViewModelProviderFactory();
  }
}

package torvoza.mi.tplayer.ui.search;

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

import app.inject.search.SearchActivityEntryPoint;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

public abstract class Hilt_SearchActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseAppActivity<V, P> implements b<Object> {
  /**
   * Volatile is what makes the unlocked first null check in componentManager() reliable.
   */
  public volatile a componentManager;

  /**
   * A separate lock object keeps this from contending with code synchronizing on the activity.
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
    return new a(this);
  }

  public void inject() {
    SearchActivityEntryPoint entryPoint = (SearchActivityEntryPoint) i();
    d_2.a(this);

    // Fails with ClassCastException unless the concrete class is SearchActivity.
    entryPoint.inject(((SearchActivity)this));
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
    // Injected fields are set before super.onCreate, so base-class setup can use them.
    super.onCreate(savedInstanceState);
  }
}

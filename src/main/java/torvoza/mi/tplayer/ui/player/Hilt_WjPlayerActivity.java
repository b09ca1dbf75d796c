/*
 * Gives WjPlayerActivity its Hilt wiring, with RoomPresenter fixed as the presenter type. inject
 * reaches the component through generatedComponent and componentManager, casts it to
 * PlayerActivityEntryPoint and passes this activity in. getDefaultViewModelProviderFactory prefers
 * Hilt's activity factory over the inherited one.
 */
package torvoza.mi.tplayer.ui.player;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.player.adapter.PlayerActivityEntryPoint;
import app.presenter.RoomPresenter;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

/**
 * Base for WjPlayerActivity. It creates its component manager on first use and injects members
 * before the superclass onCreate runs.
 */
public abstract class Hilt_WjPlayerActivity<V extends ViewDataBinding> extends BaseAppActivity<V, RoomPresenter> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the lock-free null check sees a manager published by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Double-checked: the inner check under componentLock keeps racing threads from both creating a
   * manager.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // Throws ClassCastException if the component does not implement PlayerActivityEntryPoint.
    PlayerActivityEntryPoint injector = (PlayerActivityEntryPoint) generatedComponent();
    injector.inject(UnsafeCasts.<WjPlayerActivity>unsafeCast(this));
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so the base-class setup finds the injected fields
    // set.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory only when Hilt returns none.
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}

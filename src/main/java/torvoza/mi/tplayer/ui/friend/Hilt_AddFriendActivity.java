package torvoza.mi.tplayer.ui.friend;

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

import app.inject.friend.AddFriendInjector;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

/**
 * Connects an activity base to Hilt. onCreate runs inject before the superclass's onCreate. inject
 * takes the component from componentManager, casts it to AddFriendInjector and injects the
 * concrete AddFriendActivity. componentManager creates a single ActivityComponentManager per
 * activity, guarded by componentLock. getDefaultViewModelProviderFactory prefers Hilt's activity
 * factory and falls back to the superclass's.
 */
public abstract class Hilt_AddFriendActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked read in componentManager never sees a partly built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Lazily creates the component manager using double-checked locking.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so two threads arriving together don't each create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * componentManager calls this hook at most once; a subclass can return a different manager here.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    AddFriendInjector entryPoint = (AddFriendInjector) generatedComponent();
    UnsafeCasts.unsafeCast(this);

    // Fails with ClassCastException unless the concrete class is AddFriendActivity.
    entryPoint.inject(((AddFriendActivity)this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factoryFromActivity = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    // A null factory from Hilt means the superclass's default factory is used.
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
    // Runs after inject so the superclass's onCreate already sees the injected members.
    super.onCreate(savedInstanceState);
  }
}

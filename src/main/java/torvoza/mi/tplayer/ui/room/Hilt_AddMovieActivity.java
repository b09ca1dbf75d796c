/*
 * Wires AddMovieActivity into a Hilt activity component so its dependencies are set when the
 * activity is created. onCreate calls inject() first. inject() gets the component from
 * generatedComponent(), which reads it from the manager that componentManager() builds once per
 * instance. It then casts the component to AddMovieActivityEntryPoint and passes this activity to
 * it. The class also prefers Hilt's activity ViewModel factory over the inherited one.
 */
package torvoza.mi.tplayer.ui.room;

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

import app.inject.room.AddMovieActivityEntryPoint;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

public abstract class Hilt_AddMovieActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first componentManager() call; volatile so a thread that reads it outside
   * the lock sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Lazily creates the component manager using double-checked locking.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check under the lock: a thread that waited here finds the manager another thread
        // just stored and does not build a second one.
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
    AddMovieActivityEntryPoint entryPoint = (AddMovieActivityEntryPoint) generatedComponent();
    UnsafeCasts.unsafeCast(this);

    entryPoint.inject(((AddMovieActivity)this));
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
    super.onCreate(savedInstanceState);
  }
}

/*
 * Base for ChatInfoActivity that plugs Dagger Hilt injection into the BaseAppActivity lifecycle.
 * The activity component manager is built lazily the first time it is asked for and reused after
 * that. onCreate injects through the ChatInfoActivityInjector view of that component before the
 * superclass runs, and ViewModels come from Hilt's factory when it supplies one.
 */
package torvoza.mi.tplayer.ui.chat;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseView;
import ui.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

public abstract class Hilt_ChatInfoActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object>{


  /**
   * Volatile, so a thread that reads a non-null value also sees a fully built manager. It stays
   * null until generatedComponentManager first runs.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Double-checked locking: the unlocked null test skips the lock once the manager exists, and the
   * second test inside the lock keeps two racing threads from each creating one.
   */
  public final ActivityComponentManager generatedComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  /**
   * The component is cast to the injector interface, and this object is handed over as a
   * ChatInfoActivity through an unchecked cast.
   */
  public void inject() {
    ((app.chat.inject.ChatInfoActivityInjector) generatedComponent()).inject(UnsafeCasts.<ChatInfoActivity>unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return generatedComponentManager().generatedComponent();
  }


  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs first so injected fields are already set when the superclass onCreate runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory realFactory = DefaultViewModelFactories.getActivityFactory(this);
    // Uses the superclass factory only when Hilt returns null.
    return realFactory == null ? super.getDefaultViewModelProviderFactory() : realFactory;
  }
}

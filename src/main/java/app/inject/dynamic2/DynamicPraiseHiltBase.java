/*
 * Sets up the praise fragment's wrapped context and field injection when it attaches. Both
 * onAttach overloads lead to initContext, which builds the wrapper only while hiltContext is null
 * and then calls inject. inject gets the component from generatedComponent, backed by one lazily
 * made FragmentComponentManager guarded by lock. getContext and the layout inflater then use the
 * wrapped context, so getContext is null until the first attach.
 */
package app.inject.dynamic2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base2.BaseBindingFragment;
import ui.base.BaseView;
import ui.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import torvoza.mi.tplayer.ui.dynamic.fragment.DynamicPraiseFragment;

public abstract class DynamicPraiseHiltBase<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseBindingFragment<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Null before the first attach; a non-null value means inject has already run.
   */
  public ContextWrapper hiltContext;

  /**
   * Volatile so the unsynchronized first read in componentManager() never sees a half-built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * A ClassCastException results if the component lacks DynamicPraiseInjector or this is not a
   * DynamicPraiseFragment.
   */
  public void inject() {
    DynamicPraiseInjector injector = ((DynamicPraiseInjector) generatedComponent());
    UnsafeCasts.unsafeCast(this);
    injector.inject((DynamicPraiseFragment) this);
  }

  // Creates the component manager once, with double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized(lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    return hiltContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // Uses the parent's factory only when DefaultViewModelFactories gives null.
    return factory == null ? super.getDefaultViewModelProviderFactory() : factory;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Repeated attaches find hiltContext set, so injection happens at most once.
    initContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so layouts inflate against this fragment's wrapped context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final void initContext() {
    if (hiltContext == null) {
      // super.getContext() is used because the overridden getContext would return the still-null
      // hiltContext.
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException when a second attach brings a different activity than the
    // one behind hiltContext.
    Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
  }
}

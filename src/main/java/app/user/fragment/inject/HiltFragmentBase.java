/*
 * Fragment base that adds Dagger Hilt injection to BaseBindingFragment. On the first onAttach it
 * wraps the host context in a Hilt context wrapper and injects the fragment through the
 * fragment-component entry point. The component manager is built lazily under double-checked
 * locking. getContext, the layout inflater and the default ViewModel factory are routed through
 * Hilt, so inflated views and ViewModels see the fragment component. inject casts this to
 * UserDynamicFragment, so only that subclass can be attached.
 */
package app.user.fragment.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

import torvoza.mi.tplayer.ui.user.ftagment.UserDynamicFragment;

import ui.base.BaseView;
import ui.base.Presenter;
import ui.base2.BaseBindingFragment;

public abstract class HiltFragmentBase<V extends ViewDataBinding, P extends Presenter<? extends BaseView>>
    extends BaseBindingFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * Null until the first attach, and getContext returns it, so the fragment reports no context
   * before then.
   */
  public ContextWrapper componentContext;
  /**
   * volatile so the unlocked read in getComponentManager sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  public void inject() {
    ((UserDynamicFragmentInjector) this.generatedComponent()).injectUserDynamicFragment((UserDynamicFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    // The lock is taken only while the manager is still null; the second check keeps two threads
    // from each building one.
    if(this.componentManager == null) {
      synchronized(this.componentLock) {
        if(this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    // The null check limits wrapping and injection to once per instance, even when both onAttach
    // overloads run during one attach.
    if(this.componentContext == null) {
      this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.inject();
    }

  }

  @Override
  public Context getContext() {
    return this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the superclass factory when Hilt supplies none.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater lets views inflated for this fragment resolve the fragment's
    // component.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper context = this.componentContext;
    // Reattaching to a different activity fails this precondition, because the wrapper and the
    // injected objects belong to the first activity.
    boolean sameContext = context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity;
    dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
  }
}

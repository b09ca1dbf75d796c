/*
 * Connects WebNavListFragment to Hilt's fragment component. On first attach, injectIfNecessary
 * wraps the host context and calls inject, which reaches the component through a lazily built
 * FragmentComponentManager and WebNavListFragmentEntryPoint. The wrapper then backs getContext and
 * the layout inflater.
 */
package app.inject.room.fragment;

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

import torvoza.mi.tplayer.ui.room.fragment.WebNavListFragment;

import ui.base.BaseView;
import ui.base.Presenter;

// Hilt base class: wraps the context and injects the fragment on first attach.
public abstract class HiltWebNavListFragment<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseBindingFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Null until first attach; once set it marks that injection has already run.
   */
  public ContextWrapper contextWrapper;

  /**
   * Built at most once by componentManager(); volatile so a thread outside the lock sees a fully
   * set reference.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Only works on a WebNavListFragment; the cast throws ClassCastException for any other subclass.
   */
  public void inject() {
    final WebNavListFragmentEntryPoint entrypoint = (WebNavListFragmentEntryPoint) generatedComponent();
    dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
    entrypoint.inject((WebNavListFragment) this);
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The unlocked test skips locking once the manager exists; the locked test stops two racing
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    if (contextWrapper == null) {
      return null;
    }
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wins; the superclass factory is used only when Hilt returns null.
    ViewModelProvider.Factory hiltProvider = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    if (hiltProvider != null) {
      return hiltProvider;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  /**
   * Wraps the inflater's context so views this fragment inflates get the Hilt-aware context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState),this));
  }

  public final void injectIfNecessary() {
    // Whichever onAttach runs first wraps super.getContext() and injects; later calls find the
    // wrapper set and do nothing, so injection happens once per instance.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on first attach or on re-attach to the same activity; attaching to a different
    // activity fails with this message.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}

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

import e.a.c.d_2;

import torvoza.mi.tplayer.ui.user.ftagment.UserDynamicFragment;

import ui.base.BaseView;
import ui.base.Presenter;
import ui.base2.BaseBindingFragment;

/**
 * Fits only UserDynamicFragment, because inject() casts both the component and the fragment to
 * that fragment's types.
 */
public abstract class HiltFragmentBase<V extends ViewDataBinding, P extends Presenter<? extends BaseView>>
    extends BaseBindingFragment<V, P> implements e.a.c.b<Object> {

  public ContextWrapper componentContext;
  public volatile e.a.b.b.c.e_2 componentManager;
  public final Object componentLock = new Object();

  public void inject() {
    ((UserDynamicFragmentInjector) this.i()).injectUserDynamicFragment((UserDynamicFragment) d_2.a(this));
  }

  @Override
  public final Object i() {
    return this.getComponentManager().i();
  }

  public final e.a.b.b.c.e_2 getComponentManager() {
    // Double-checked locking. The volatile field means a non-null read sees a fully built object,
    // and the lock lets only one be created.
    if(this.componentManager == null) {
      synchronized(this.componentLock) {
        if(this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  public e.a.b.b.c.e_2 createComponentManager() {
    return new e.a.b.b.c.e_2(this);
  }

  public final void initializeComponentContext() {
    // The null guard makes injection run once, even though both onAttach overloads call this.
    if(this.componentContext == null) {
      this.componentContext = e.a.b.b.c.e_2.b(super.getContext(), this);
      this.inject();
    }

  }

  @Override
  public Context getContext() {
    // This is null until the first attach.
    return this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = e.a.b.b.b.a.c(this);
    // Falls back to the default factory when e.a.b.b.b.a.c returns null.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(e.a.b.b.c.e_2.c(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper context = this.componentContext;
    // This is true on the first attach, or when e_2.d of the earlier context is this same
    // activity. A retained fragment reattached to a new activity makes it false.
    boolean sameContext = context == null || e.a.b.b.c.e_2.d(context) == activity;
    e.a.c.c_2.c(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
  }
}

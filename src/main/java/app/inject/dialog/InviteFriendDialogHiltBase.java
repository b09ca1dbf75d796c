/*
 * Bottom-sheet dialog fragment base that connects InviteFriendDialog to Hilt's fragment component.
 * On attach, inject wraps the host context once. It then gets the component from a lazily created
 * FragmentComponentManager and casts it to InviteFriendDialogEntryPoint to fill the dialog's
 * fields. componentContext marks that injection has already run and is also what getContext
 * returns, so it stays null until the first attach. Layout inflation and the default ViewModel
 * factory go through the same component.
 */
package app.inject.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import torvoza.mi.tplayer.ui.dialog.InviteFriendDialog;

public abstract class InviteFriendDialogHiltBase extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public InviteFriendDialogHiltBase() {
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile read lets later calls skip the lock, and the second
     * null check under componentLock keeps racing threads from creating two managers.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = this.componentContext;
        // A repeated attach passes only if the existing wrapper resolves to the same activity; a
        // different activity fails this state check.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }

    public final void inject() {
        // Injection runs once; later onAttach calls find componentContext already set and do
        // nothing.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectFragment();
        }

    }

    public void injectFragment() {
        InviteFriendDialogEntryPoint entryPoint = (InviteFriendDialogEntryPoint) this.generatedComponent();
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        entryPoint.inject((InviteFriendDialog) this);
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, because the wrapper is only created in inject.
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context with this fragment so that views inflated here are tied to
        // the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        // Uses Hilt's fragment ViewModel factory when one exists, otherwise the superclass
        // default.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}

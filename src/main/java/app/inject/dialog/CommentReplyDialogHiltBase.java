package app.inject.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import d.e.a.c.q.a;

import e.a.b.b.c.e_2;
import e.a.c.c_2;

import torvoza.mi.tplayer.ui.dialog.CommentReplyDialog;

/**
 * Base for CommentReplyDialog that fills its injected fields once, on the first attach.
 */
public abstract class CommentReplyDialogHiltBase extends a implements e.a.c.b<Object> {
    public ContextWrapper componentContext;
    /**
     * This is volatile so the unlocked null check in getComponentManager never sees a half-built
     * manager.
     */
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();

    public CommentReplyDialogHiltBase() {
    }

    public e_2 createComponentManager() {
        return new e_2(this);
    }

    @Override
    public final Object i() {
        return this.getComponentManager().i();
    }

    public final e_2 getComponentManager() {
        if (this.componentManager == null) {
            // The second check inside the lock stops two threads from each creating a manager.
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
        // This passes on the first attach, or when the dialog reattaches to the same activity. A
        // dialog kept across activities fails here.
        c_2.c(wrappedActivity == null || e_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }

    public final void inject() {
        // A non-null componentContext marks injection as done, because both onAttach overloads
        // call inject.
        if (this.componentContext == null) {
            this.componentContext = e_2.b(super.getContext(), this);
            this.injectFragment();
        }

    }

    public void injectFragment() {
        // The cast needs i() to return an object that implements CommentReplyDialogEntryPoint.
        CommentReplyDialogEntryPoint entryPoint = (CommentReplyDialogEntryPoint) this.i();
        e.a.c.d_2.a(this);
        // The cast holds only when this base is extended by CommentReplyDialog.
        entryPoint.inject((CommentReplyDialog) this);
    }

    @Override
    public Context getContext() {
        // This is null until the first attach.
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(e_2.c(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = e.a.b.b.b.a.c(this);
        // Falls back to the superclass factory when the lookup returns null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}

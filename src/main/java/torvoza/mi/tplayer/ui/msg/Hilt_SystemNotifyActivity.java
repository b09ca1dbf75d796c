/*
 * Connects an activity built on BaseAppActivity to its Hilt activity component. The first call to
 * getComponentManager builds an ActivityComponentManager and keeps it, and generatedComponent
 * reads through that manager. onCreate uses the component as a SystemNotifyActivityInjector to
 * fill the SystemNotifyActivity subclass before the parent onCreate runs.
 */
package torvoza.mi.tplayer.ui.msg;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.msg.SystemNotifyActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

import ui.base.BasePresenter;
import ui.base.BaseView;

public abstract class Hilt_SystemNotifyActivity<V extends ViewDataBinding, P extends BasePresenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object>
{
    /**
     * Volatile, so the write made inside the lock is visible to the unlocked read in
     * getComponentManager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * For example, if two threads call this at once, both may pass the first check, but only the
     * one that takes the lock first creates the manager; the other finds it set and returns it.
     */
    public final ActivityComponentManager getComponentManager()
    {
        if (this.componentManager == null)
        {
            synchronized (this.componentManagerLock)
            {
                if (this.componentManager == null)
                {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Called only from getComponentManager, while componentManagerLock is held.
     */
    public ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent()
    {
        return this.getComponentManager().generatedComponent();
    }

    public void inject()
    {
        SystemNotifyActivityInjector injector = (SystemNotifyActivityInjector) this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        // Fails with ClassCastException if this instance is not a SystemNotifyActivity.
        injector.injectSystemNotifyActivity((SystemNotifyActivity) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle bundle)
    {
        // Injects before super.onCreate so that fields are ready when the parent onCreate runs.
        this.inject();
        super.onCreate(bundle);
    }
}

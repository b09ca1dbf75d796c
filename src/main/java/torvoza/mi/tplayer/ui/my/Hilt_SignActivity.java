/*
 * Brings Hilt injection to an activity built on BaseAppActivity. A single ActivityComponentManager
 * is created on first demand under a lock and then reused for generatedComponent. onCreate casts
 * the component to SignActivityInjector, injects the SignActivity subclass, and then invokes the
 * parent onCreate.
 */
package torvoza.mi.tplayer.ui.my;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.my.SignActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

import ui.base.BasePresenter;
import ui.base.BaseView;

public abstract class Hilt_SignActivity<V extends ViewDataBinding, P extends BasePresenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object>
{
    /**
     * Volatile so that the manager assigned inside the lock is visible to unlocked readers.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Double-checked locking: the lock is entered only while the field is null, and the recheck
     * inside it ensures that one manager is stored.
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
        SignActivityInjector injector = (SignActivityInjector) this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        // Succeeds only if this activity is a SignActivity; otherwise a ClassCastException is
        // thrown.
        injector.injectSignActivity((SignActivity) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // The Hilt factory wins; the inherited factory is used only when Hilt gives null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle bundle)
    {
        // Injection precedes super.onCreate so that the parent onCreate sees injected members.
        this.inject();
        super.onCreate(bundle);
    }
}

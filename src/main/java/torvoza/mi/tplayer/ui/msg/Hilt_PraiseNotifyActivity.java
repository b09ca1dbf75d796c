/*
 * Wires Hilt injection into an activity built on BaseAppActivity. onCreate first gets the activity
 * component from a lazily created ActivityComponentManager. It casts that component to
 * PraiseNotifyActivityInjector, injects the PraiseNotifyActivity subclass, and only then calls the
 * parent onCreate. The same manager also backs generatedComponent.
 */
package torvoza.mi.tplayer.ui.msg;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.msg.PraiseNotifyActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

import ui.base.BasePresenter;
import ui.base.BaseView;

public abstract class Hilt_PraiseNotifyActivity<V extends ViewDataBinding, P extends BasePresenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object>
{
    /**
     * Volatile so that a thread reading it outside componentManagerLock sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Double-checked locking: the outer null test skips the lock once the field is set, and the
     * inner test keeps two racing threads from both creating a manager.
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
        PraiseNotifyActivityInjector injector = (PraiseNotifyActivityInjector) this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        // The cast succeeds only when this object is a PraiseNotifyActivity; any other subclass
        // gets a ClassCastException here.
        injector.injectPraiseNotifyActivity((PraiseNotifyActivity) this);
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
        // Injection comes before super.onCreate so that injected fields are already set when the
        // parent onCreate runs.
        this.inject();
        super.onCreate(bundle);
    }
}

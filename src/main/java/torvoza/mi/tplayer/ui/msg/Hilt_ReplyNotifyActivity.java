/*
 * Gives a BaseAppActivity subclass its Hilt wiring. On onCreate it builds or reuses one
 * ActivityComponentManager per activity, casts the component to ReplyNotifyActivityInjector and
 * injects the ReplyNotifyActivity subclass before the parent onCreate runs. It also supplies
 * ViewModel creation with the Hilt activity factory when one exists.
 */
package torvoza.mi.tplayer.ui.msg;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.msg.ReplyNotifyActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

import ui.base.BasePresenter;
import ui.base.BaseView;

public abstract class Hilt_ReplyNotifyActivity<V extends ViewDataBinding, P extends BasePresenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object>
{
    /**
     * Starts null and is assigned at most once, by getComponentManager under componentManagerLock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Every caller receives the same manager instance. The second null check inside the lock stops
     * a thread that waited on the lock from replacing a manager that another thread has just
     * created.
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
        ReplyNotifyActivityInjector injector = (ReplyNotifyActivityInjector) this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        // Throws ClassCastException unless the runtime class is ReplyNotifyActivity or extends it.
        injector.injectReplyNotifyActivity((ReplyNotifyActivity) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // The inherited factory is used only when Hilt returns null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle bundle)
    {
        // Must run before super.onCreate so that the parent's setup already sees injected members.
        this.inject();
        super.onCreate(bundle);
    }
}

/*
 * Hooks an activity built on BaseAppActivity into Hilt. getComponentManager lazily creates one
 * ActivityComponentManager under componentManagerLock, and generatedComponent and inject both go
 * through it. onCreate injects the MyCaseActivity subclass through MyCaseActivityInjector first
 * and calls the parent onCreate afterwards. The default ViewModel factory comes from Hilt when it
 * provides one.
 */
package torvoza.mi.tplayer.ui.my;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.my.MyCaseActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

import ui.base.BasePresenter;
import ui.base.BaseView;

public abstract class Hilt_MyCaseActivity<V extends ViewDataBinding, P extends BasePresenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object>
{
    /**
     * Null until the first getComponentManager call, and never reassigned once set.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * The inner null check inside synchronized is what guarantees a single manager when threads
     * race past the outer check.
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
        MyCaseActivityInjector injector = (MyCaseActivityInjector) this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        // The downcast holds only when the runtime class is MyCaseActivity or one of its
        // subclasses; otherwise a ClassCastException is thrown.
        injector.injectMyCaseActivity((MyCaseActivity) this);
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
        // Injects first, so that the parent onCreate already sees injected state.
        this.inject();
        super.onCreate(bundle);
    }
}

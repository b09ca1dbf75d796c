/*
 * Adds Hilt dependency injection to an activity built on BaseAppActivity. A single
 * ActivityComponentManager is created lazily and thread-safely, and generatedComponent returns its
 * component. In onCreate that component is cast to ChangeImageWallActivityInjector and used to
 * inject the ChangeImageWallActivity subclass before super.onCreate. ViewModels get the Hilt
 * activity factory when one is available.
 */
package torvoza.mi.tplayer.ui.my;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.my.ChangeImageWallActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

import ui.base.BasePresenter;
import ui.base.BaseView;

public abstract class Hilt_ChangeImageWallActivity<V extends ViewDataBinding, P extends BasePresenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object>
{
    /**
     * Shared by every path to the component, and written once under componentManagerLock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * The unlocked first check keeps later calls cheap; the locked second check ensures that only
     * one manager is ever stored.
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
        ChangeImageWallActivityInjector injector = (ChangeImageWallActivityInjector) this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        // The downcast requires the concrete activity to be a ChangeImageWallActivity; otherwise a
        // ClassCastException is thrown here.
        injector.injectChangeImageWallActivity((ChangeImageWallActivity) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // If DefaultViewModelFactories returns null, the factory inherited from the superclass is
        // returned instead.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle bundle)
    {
        // Ordering matters: injection first, so that super.onCreate runs with dependencies already
        // in place.
        this.inject();
        super.onCreate(bundle);
    }
}

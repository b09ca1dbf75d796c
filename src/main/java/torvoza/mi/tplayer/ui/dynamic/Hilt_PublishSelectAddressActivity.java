/*
 * Base for PublishSelectAddressActivity that injects it with Hilt at the start of onCreate, before
 * super.onCreate runs. inject reads the activity's component from an ActivityComponentManager
 * created lazily under componentManagerLock, casts it to PublishSelectAddressEntryPoint and
 * injects this activity through it. getDefaultViewModelProviderFactory hands out Hilt's activity
 * factory, falling back to the superclass's factory when Hilt returns null.
 */
package torvoza.mi.tplayer.ui.dynamic;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.inject.dynamic.PublishSelectAddressEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

import ui.base.BasePresenter;
import ui.base.BaseView;

public abstract class Hilt_PublishSelectAddressActivity<V extends ViewDataBinding, P extends BasePresenter<? extends BaseView>> extends BaseAppActivity<V, P> implements GeneratedComponentManager<Object>
{
    /**
     * Starts null and is set once by getComponentManager; volatile makes that single write visible
     * to every thread that reads it unlocked.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Double-checked: the fast path skips the lock once a manager exists, and the inner check
     * keeps a second manager from being made.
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
     * Only getComponentManager calls it here, while holding componentManagerLock.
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

    /**
     * The component cast throws ClassCastException if the component lacks
     * PublishSelectAddressEntryPoint.
     */
    public void inject()
    {
        // The cast throws ClassCastException unless this object is a PublishSelectAddressActivity.
        PublishSelectAddressEntryPoint injector = (PublishSelectAddressEntryPoint) this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        injector.inject((PublishSelectAddressActivity) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Uses Hilt's activity factory when present; otherwise the superclass's default.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle bundle)
    {
        // Injection first, so the superclass's onCreate runs with the injected members already
        // set.
        this.inject();
        super.onCreate(bundle);
    }
}

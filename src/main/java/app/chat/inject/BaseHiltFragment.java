/*
 * Gives a fragment Hilt injection. On attach it wraps the host context once, then casts the
 * fragment component to the HxChatFragment entry point and injects the fragment's fields. The
 * component manager is built lazily under a lock and is shared by injection and
 * generatedComponent. getContext hands out the wrapper, so it is null until onAttach runs. The
 * view-model factory comes from Hilt when Hilt provides one, and from the superclass otherwise.
 */
package app.chat.inject;

public abstract class BaseHiltFragment<P extends ui.base.Presenter> extends ui.base.BaseFragment<P> implements dagger.hilt.internal.GeneratedComponentManager<java.lang.Object> {

	/**
	 * Volatile so that the unlocked first read in getComponentManager sees a fully built manager.
	 */
	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

	public final java.lang.Object lock = new java.lang.Object();

	/**
	 * Null until the first attach, and doubles as the flag that ensureInjected uses to tell
	 * whether injection has already run.
	 */
	public android.content.ContextWrapper context;

	public void injectMembers() {
		((app.chat.inject.HxChatFragmentActivityInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.<app.chat.inject.HxChatFragment>unsafeCast(this));
	}

	@java.lang.Override
	public final java.lang.Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public dagger.hilt.android.internal.managers.FragmentComponentManager createComponent() {
		return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
	}

	@java.lang.Override
	@androidx.annotation.CallSuper
	public void onAttach(android.content.Context context) {
		super.onAttach(context);
		ensureInjected();
	}

	/**
	 * Both onAttach overloads can reach this method; the null check limits wrapper creation and
	 * injection to one run per instance.
	 */
	public final void ensureInjected() {
		if (context == null) {
			context = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			injectMembers();
		}
	}

	@java.lang.Override
	@androidx.annotation.CallSuper
	@androidx.annotation.MainThread()
	public void onAttach(android.app.Activity activity) {
		super.onAttach(activity);
		android.content.ContextWrapper contextWrapper = context;
		// Rejects a second attach to a different activity: an existing wrapper must resolve to the
		// same activity it was built for.
		dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureInjected();
	}

	public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
		// Double-checked locking: the inner check stops two threads that both saw null from
		// building two managers.
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = createComponent();
				}
			}
		}
		return componentManager;
	}

	@java.lang.Override
	public android.content.Context getContext() {
		return context;
	}

	@java.lang.Override
	public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		androidx.lifecycle.ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
		if (factory != null) {
			return factory;
		}
		return super.getDefaultViewModelProviderFactory();
	}
}

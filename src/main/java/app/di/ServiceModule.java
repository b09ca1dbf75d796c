/*
 * Provides the ApiService from ApiModule and throws a NullPointerException with a message instead
 * of returning null. get delegates to the static provider.
 */
package app.di;

import app.net.ApiService;

import dagger.internal.Preconditions;

public final class ServiceModule implements javax.inject.Provider {
    public static ApiService provideService() {
        ApiService service = ApiModule.INSTANCE.provideApiService();
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public ApiService get() {
        return provideService();
    }
}

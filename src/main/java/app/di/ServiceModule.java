package app.di;

import app.net.ApiService;

import e.b.c_2;

public final class ServiceModule implements i.b.a {
    public static ApiService provideService() {
        ApiService service = ApiModule.INSTANCE.provideApi();
        // The message states the rule: this provider must never return null.
        c_2.c(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}

package app.binding;

import dagger.Component;

import javax.inject.Singleton;

import app.di.ApiModule;

@Singleton
@Component(
    modules = {
        e.a.b.b.d.b.class,
        ApiModule.class,
        ActivityRetainedComponentModule.class,
        ServiceComponentModule.class
    }
)
public abstract class SingletonComponent implements e.a.b.a.c_2,
    e.a.b.b.c.b.c_2,
    e.a.c.a,
    MyAppEntryPoint {

}

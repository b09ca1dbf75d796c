/*
 * Defines the root singleton Dagger component, which holds the application context and ApiModule
 * bindings and, through the two module interfaces it lists, parents the activity-retained and
 * service subcomponents.
 */
package app.binding;

import dagger.Component;

import javax.inject.Singleton;

import app.di.ApiModule;

@Singleton
@Component(
    modules = {
        dagger.hilt.android.internal.modules.ApplicationContextModule.class,
        ApiModule.class,
        ActivityRetainedComponentModule.class,
        ServiceComponentModule.class
    }
)
public abstract class SingletonComponent implements dagger.hilt.android.components.ApplicationComponent,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    MyAppEntryPoint {

}

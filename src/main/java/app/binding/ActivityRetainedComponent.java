package app.binding;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

/**
 * <pre>
 *
 *    desc   : ActivityRetained
 * </pre>
 */
@Subcomponent(modules = ActivityComponentModule.class)
@ActivityRetainedScoped
public abstract class ActivityRetainedComponent implements
    dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

}

package app.binding;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * <pre>
 *
 *    desc   : ActivityRetained
 * </pre>
 */
@Module(subcomponents = ActivityRetainedComponent.class)
@DisableInstallInCheck
public interface ActivityRetainedComponentModule {

}

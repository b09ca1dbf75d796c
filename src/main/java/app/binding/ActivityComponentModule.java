package app.binding;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * <pre>
 *
 *    desc   : Activity
 * </pre>
 */
@Module(subcomponents = ActivityComponent.class)
@DisableInstallInCheck
public interface ActivityComponentModule {

}

package app.binding;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * <pre>
 *
 *    desc   : Service
 * </pre>
 */
@Module(subcomponents = ServiceComponent.class)
@DisableInstallInCheck
public interface ServiceComponentModule {
}

/*
 * Registers ViewComponent as a child of any component including this module.
 */
package app.binding;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(subcomponents = ViewComponent.class)
@DisableInstallInCheck
public interface ViewComponentModule {

}

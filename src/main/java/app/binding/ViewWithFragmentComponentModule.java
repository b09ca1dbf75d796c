/*
 * Registers ViewWithFragmentComponent as a subcomponent; FragmentComponent lists this module.
 */
package app.binding;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(subcomponents = ViewWithFragmentComponent.class)
@DisableInstallInCheck
public interface ViewWithFragmentComponentModule {

}

package app.binding;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * <pre>
 *
 *    desc   : Fragment
 * </pre>
 */
@Module(subcomponents = FragmentComponent.class)
@DisableInstallInCheck
public interface FragmentComponentModule {

}

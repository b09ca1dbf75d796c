package app.binding;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ServiceScoped;

/**
 * <pre>
 *
 *    desc   : Service
 * </pre>
 */
@Subcomponent
@ServiceScoped
public abstract class ServiceComponent implements dagger.hilt.internal.GeneratedComponent {
}

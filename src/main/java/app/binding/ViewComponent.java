/*
 * Declares an empty view-scoped subcomponent with no modules or entry points.
 */
package app.binding;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewScoped;

@Subcomponent
@ViewScoped
public abstract class ViewComponent implements dagger.hilt.internal.GeneratedComponent {

}

/*
 * Empty view-scoped subcomponent, made a child of FragmentComponent through its module.
 */
package app.binding;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewScoped;

@Subcomponent
@ViewScoped
public abstract class ViewWithFragmentComponent implements dagger.hilt.internal.GeneratedComponent {

}

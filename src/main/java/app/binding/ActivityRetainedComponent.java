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
    e.a.b.a.b,
    e.a.b.b.c.a.a_2,
    e.a.c.a {

}

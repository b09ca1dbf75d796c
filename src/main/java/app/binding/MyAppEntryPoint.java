/*
 * Declares an application-level Hilt entry point whose single inject method lets the application
 * component fill the injectable members of MyApp.
 */
package app.binding;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.MyApp;

/**
 * <pre>
 *
 *    desc   : Application
 * </pre>
 */
@OriginatingElement(
    topLevelClass = MyApp.class
)
@GeneratedEntryPoint
@InstallIn({dagger.hilt.android.components.ApplicationComponent.class})
public interface MyAppEntryPoint {
    void inject(MyApp myApp);
}

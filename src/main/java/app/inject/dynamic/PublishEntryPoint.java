/*
 * Hilt entry point, installed in the activity component, through which that component injects the
 * fields of PublishActivity, such as its presenter.
 */
package app.inject.dynamic;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import torvoza.mi.tplayer.ui.dynamic.PublishActivity;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = PublishActivity.class
)
public interface PublishEntryPoint {
    void inject(PublishActivity publishActivity);
}

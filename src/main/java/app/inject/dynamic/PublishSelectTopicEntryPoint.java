/*
 * Hilt entry point, installed in the activity component, through which that component injects the
 * fields of PublishSelectTopicActivity, such as its presenter.
 */
package app.inject.dynamic;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import torvoza.mi.tplayer.ui.dynamic.PublishSelectTopicActivity;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = PublishSelectTopicActivity.class
)
public interface PublishSelectTopicEntryPoint {
    void inject(PublishSelectTopicActivity publishSelectTopicActivity);
}

/*
 * Hilt entry point, installed in the activity component, through which that component injects the
 * fields of DynamicTopicActivity, such as its presenter.
 */
package app.inject.dynamic;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import torvoza.mi.tplayer.ui.dynamic.DynamicTopicActivity;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = DynamicTopicActivity.class
)
public interface DynamicTopicEntryPoint {
    void inject(DynamicTopicActivity dynamicTopicActivity);
}

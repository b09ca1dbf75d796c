package app.inject.dynamic;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import e.a.b.a.a;

import torvoza.mi.tplayer.ui.dynamic.DynamicTopicActivity;

/**
 * Exposes inject for DynamicTopicActivity on the component named in InstallIn.
 */
@InstallIn({a.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = DynamicTopicActivity.class
)
public interface DynamicTopicEntryPoint {
    void inject(DynamicTopicActivity dynamicTopicActivity);
}

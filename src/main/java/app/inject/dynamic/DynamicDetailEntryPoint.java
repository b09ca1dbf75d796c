package app.inject.dynamic;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import e.a.b.a.a;

import torvoza.mi.tplayer.ui.dynamic.DynamicDetailActivity;

/**
 * Exposes inject for DynamicDetailActivity on the component named in InstallIn.
 */
@InstallIn({a.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = DynamicDetailActivity.class
)
public interface DynamicDetailEntryPoint {
    void inject(DynamicDetailActivity dynamicDetailActivity);
}

package app.inject.dynamic;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import e.a.b.a.a;

import torvoza.mi.tplayer.ui.dynamic.PublishActivity;

/**
 * Exposes inject for PublishActivity on the component named in InstallIn.
 */
@InstallIn({a.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = PublishActivity.class
)
public interface PublishEntryPoint {
    void inject(PublishActivity publishActivity);
}

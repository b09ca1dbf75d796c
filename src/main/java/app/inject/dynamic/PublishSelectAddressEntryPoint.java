/*
 * Hilt entry point, installed in the activity component, through which that component injects the
 * fields of PublishSelectAddressActivity, such as its presenter field.
 */
package app.inject.dynamic;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import torvoza.mi.tplayer.ui.dynamic.PublishSelectAddressActivity;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = PublishSelectAddressActivity.class
)
public interface PublishSelectAddressEntryPoint {
    void inject(PublishSelectAddressActivity publishSelectAddressActivity);
}

/*
 * Hilt entry point, installed in the activity component, through which that component injects the
 * fields of CreateRoomDialogActivity, including its presenter.
 */
package app.inject.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import torvoza.mi.tplayer.ui.dialog.CreateRoomDialogActivity;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = CreateRoomDialogActivity.class
)
public interface CreateRoomDialogEntryPoint {
    void inject(CreateRoomDialogActivity createRoomDialogActivity);
}

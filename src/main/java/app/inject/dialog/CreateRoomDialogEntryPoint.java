package app.inject.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import e.a.b.a.a;

import torvoza.mi.tplayer.ui.dialog.CreateRoomDialogActivity;

/**
 * Exposes inject for CreateRoomDialogActivity on the component named in InstallIn.
 */
@InstallIn({a.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = CreateRoomDialogActivity.class
)
public interface CreateRoomDialogEntryPoint {
    void inject(CreateRoomDialogActivity createRoomDialogActivity);
}

/*
 * Hilt entry point, installed in the activity component, through which that component injects the
 * fields of AddMovieDialogActivity.
 */
package app.inject.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import torvoza.mi.tplayer.ui.dialog.AddMovieDialogActivity;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = AddMovieDialogActivity.class
)
public interface AddMovieDialogEntryPoint {
    void inject(AddMovieDialogActivity addMovieDialogActivity);
}

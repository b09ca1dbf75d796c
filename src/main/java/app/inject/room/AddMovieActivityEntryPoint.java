/*
 * Declares, in Hilt's activity component, the one method through which that component fills the
 * injectable members of an AddMovieActivity instance.
 */
package app.inject.room;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.room.AddMovieActivity;

// Hilt entry point that injects AddMovieActivity.
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AddMovieActivity.class
)
@GeneratedEntryPoint
public interface AddMovieActivityEntryPoint {
  void inject(AddMovieActivity unused);
}

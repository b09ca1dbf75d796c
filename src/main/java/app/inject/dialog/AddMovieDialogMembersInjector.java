/*
 * Static setter that Dagger's generated code calls to store an AddMoviePresenter in
 * AddMovieDialogActivity's presenter field, as named in the annotation.
 */
package app.inject.dialog;

import app.presenter.AddMoviePresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.dialog.AddMovieDialogActivity;

public final class AddMovieDialogMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.dialog.AddMovieDialogActivity.presenter")
  public static void injectPresenter(AddMovieDialogActivity instance, AddMoviePresenter presenter) {
    instance.presenter = presenter;
  }
}

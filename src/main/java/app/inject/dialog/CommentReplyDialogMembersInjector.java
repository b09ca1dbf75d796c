/*
 * Static setter that Dagger's generated code calls to store a CommentPresenter in
 * CommentReplyDialog's presenter field, as named in the annotation.
 */
package app.inject.dialog;

import app.presenter.CommentPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.dialog.CommentReplyDialog;

public final class CommentReplyDialogMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.dialog.CommentReplyDialog.presenter")
  public static void injectPresenter(CommentReplyDialog instance, CommentPresenter presenter) {
    instance.presenter = presenter;
  }
}

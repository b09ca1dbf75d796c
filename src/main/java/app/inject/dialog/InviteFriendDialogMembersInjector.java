/*
 * Static setter that Dagger's generated code calls to store a UserListPresenter2 in
 * InviteFriendDialog's presenter field, as named in the annotation.
 */
package app.inject.dialog;

import app.presenter.UserListPresenter2;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.dialog.InviteFriendDialog;

public final class InviteFriendDialogMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.dialog.InviteFriendDialog.presenter")
  public static void injectPresenter(InviteFriendDialog instance, UserListPresenter2 presenter) {
    instance.presenter = presenter;
  }
}

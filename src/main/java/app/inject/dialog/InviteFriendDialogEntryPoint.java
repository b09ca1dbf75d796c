/*
 * Hilt entry point, installed in the fragment component, that InviteFriendDialogHiltBase casts its
 * generated component to in order to inject InviteFriendDialog.
 */
package app.inject.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import torvoza.mi.tplayer.ui.dialog.InviteFriendDialog;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = InviteFriendDialog.class
)
public interface InviteFriendDialogEntryPoint {
    void inject(InviteFriendDialog inviteFriendDialog);
}

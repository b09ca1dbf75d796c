/*
 * Hilt entry point, installed in the fragment component, that CommentReplyDialogHiltBase casts its
 * generated component to in order to inject CommentReplyDialog.
 */
package app.inject.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import torvoza.mi.tplayer.ui.dialog.CommentReplyDialog;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = CommentReplyDialog.class
)
public interface CommentReplyDialogEntryPoint {
    void inject(CommentReplyDialog commentReplyDialog);
}

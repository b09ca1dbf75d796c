// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): the options the app sets. Only the attachment
// upload changes anything here: there are no contact invitations and no thumbnails to fetch.
package com.hyphenate.chat;

public class EMOptions {
    boolean autoTransferAttachments = true;

    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setAutoTransferMessageAttachments(boolean value) {
        autoTransferAttachments = value;
    }

    public void setAutoDownloadThumbnail(boolean value) {
    }
}

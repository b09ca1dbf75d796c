// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): the options the app sets.
package com.hyphenate.chat;

public class EMOptions {
    boolean acceptInvitationAlways = true, autoTransferAttachments = true, autoDownloadThumbnail = true;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setAutoTransferMessageAttachments(boolean value) {
        autoTransferAttachments = value;
    }

    public void setAutoDownloadThumbnail(boolean value) {
        autoDownloadThumbnail = value;
    }
}

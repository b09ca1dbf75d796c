// Stand-in for the Hyphenate (Easemob) chat SDK (see EMClient): an image body.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(File imageFile) {
        super(imageFile);
    }
}

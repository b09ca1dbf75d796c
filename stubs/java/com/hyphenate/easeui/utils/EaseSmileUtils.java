// Stand-in for the old EaseUI 3.x kit (see com.hyphenate.easeui.EaseUI): shows message text; the kit's smiley
// pictures are not here, so smiley codes stay as typed.
package com.hyphenate.easeui.utils;

import android.widget.TextView;

public class EaseSmileUtils {
    public static void setTextInfo(TextView textView, String text) {
        textView.setText(text);
    }
}

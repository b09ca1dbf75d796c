package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The content view of the friend info screen.
 */
public class FriendInfoView extends LinearLayout {
    public FriendInfoView(Context context) {
        super(context);
    }

    public FriendInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

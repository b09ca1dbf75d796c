package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The contact list where it sits inside a RelativeLayout page; the same list as ContactsView.
 */
public class ContactsRelativeView extends ContactsView {

    public ContactsRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

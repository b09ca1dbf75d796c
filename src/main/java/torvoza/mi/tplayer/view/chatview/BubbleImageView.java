/*
 * An image view with no behaviour of its own beyond the two constructors used from code and from
 * XML layouts.
 */
package torvoza.mi.tplayer.view.chatview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image of a chat message bubble.
 */
public class BubbleImageView extends AppCompatImageView {

    public BubbleImageView(Context context) {
        super(context);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A plain image view with the two constructors that code and layout inflation need; it adds no
 * drawing of its own.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Cover image of a room card.
 */
public class RoundBottomImageView extends AppCompatImageView {

    public RoundBottomImageView(Context context) {
        super(context);
    }

    public RoundBottomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

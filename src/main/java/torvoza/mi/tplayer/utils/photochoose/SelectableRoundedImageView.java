/*
 * Adds nothing to AppCompatImageView. Both constructors pass straight through, and the attribute
 * one lets layouts declare it in XML.
 */
package torvoza.mi.tplayer.utils.photochoose;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Head image of a searched user.
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A horizontal progress bar that counts in percent.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal download progress bar (0 to 100).
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        // Passing the horizontal style as defStyleAttr makes it draw a bar even when the layout
        // gives it no style.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}

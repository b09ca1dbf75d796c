// Stand-in for Jay-Goo's RangeSeekBar (not served): one of the two thumbs of a RangeSeekBar.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    /** The value this thumb stands at, between the bar's min and max. */
    public float getProgress() {
        return progress;
    }
}

/*
 * Holds an immutable snapshot of one period's positions and duration in microseconds, the Timeline
 * they belong to, and two end flags. Changed values come from the with methods, which build copies
 * instead of mutating fields. Equality and hashing both cover all seven fields, so instances can
 * be compared by value or used as keys.
 */
package app.media;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Timeline;

public final class PeriodInfo {

    public final Timeline timeline;
    public final long startPositionUs;
    public final long contentPositionUs;
    public final long durationUs;
    public final long endPositionUs;
    public final boolean isLastInPeriod;
    public final boolean isLastInWindow;

    public PeriodInfo(Timeline timeline, long startPositionUs, long contentPositionUs,
               long durationUs, long endPositionUs, boolean isLastInPeriod, boolean isLastInWindow) {
        this.timeline = timeline;
        this.startPositionUs = startPositionUs;
        this.contentPositionUs = contentPositionUs;
        this.durationUs = durationUs;
        this.endPositionUs = endPositionUs;
        this.isLastInPeriod = isLastInPeriod;
        this.isLastInWindow = isLastInWindow;
    }

    /**
     * Returns this same instance when the value is unchanged, which avoids an allocation;
     * otherwise it builds a copy that differs only in this field.
     */
    public PeriodInfo withContentPositionUs(long contentPositionUs) {
        return this.contentPositionUs == contentPositionUs ? this
                : new PeriodInfo(timeline, startPositionUs, contentPositionUs, durationUs,
                endPositionUs, isLastInPeriod, isLastInWindow);
    }

    /**
     * Follows the same rule as withContentPositionUs, applied to the start position.
     */
    public PeriodInfo withStartPositionUs(long startPositionUs) {
        return this.startPositionUs == startPositionUs ? this
                : new PeriodInfo(timeline, startPositionUs, contentPositionUs, durationUs,
                endPositionUs, isLastInPeriod, isLastInWindow);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PeriodInfo periodInfo = (PeriodInfo) o;
        // Timeline is compared through Util.areEqual, which also treats two null timelines as
        // equal; the primitive fields are compared directly.
        return startPositionUs == periodInfo.startPositionUs
                && contentPositionUs == periodInfo.contentPositionUs
                && durationUs == periodInfo.durationUs
                && endPositionUs == periodInfo.endPositionUs
                && isLastInPeriod == periodInfo.isLastInPeriod
                && isLastInWindow == periodInfo.isLastInWindow
                && Util.areEqual(timeline, periodInfo.timeline);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + timeline.hashCode();
        // The cast keeps only the low 32 bits, so 5,000,000,000 becomes 705032704; positions that
        // differ only above bit 31 hash alike, and equals still tells them apart.
        result = 31 * result + (int) startPositionUs;
        result = 31 * result + (int) contentPositionUs;
        result = 31 * result + (int) durationUs;
        result = 31 * result + (int) endPositionUs;
        result = 31 * result + (isLastInPeriod ? 1 : 0);
        result = 31 * result + (isLastInWindow ? 1 : 0);
        return result;
    }
}

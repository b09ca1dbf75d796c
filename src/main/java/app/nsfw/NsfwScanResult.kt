/*
 * Holds one scan's nsfw and sfw scores and its load and scan times in milliseconds. Equality and
 * hashCode both use all four fields, and hashCode folds them with the factor 31.
 */
package app.nsfw

class NsfwScanResult(public val nsfwScore: Float, public val sfwScore: Float, public val loadTimeMs: Long, public val scanTimeMs: Long) {
    override fun toString(): String {
        return "nsfwScore:" + this.nsfwScore + ", sfwScore:" + this.sfwScore + ", TimeConsumingToLoadData:" + this.loadTimeMs + " ms, TimeConsumingToScanData=" + this.scanTimeMs + " ms)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other is NsfwScanResult) {
                // compareTo makes NaN equal NaN and keeps 0.0f apart from -0.0f, which matches how
                // Float.hashCode treats them.
                if (this.nsfwScore.compareTo(other.nsfwScore) == 0 && this.sfwScore.compareTo(other.sfwScore) == 0 && this.loadTimeMs == other.loadTimeMs && this.scanTimeMs == other.scanTimeMs) {
                    return true
                }
            }

            return false
        }
    }

    override fun hashCode(): Int {
        var result = this.nsfwScore.hashCode()
        result = 31 * result + this.sfwScore.hashCode()
        result = 31 * result + this.loadTimeMs.hashCode()
        result = 31 * result + this.scanTimeMs.hashCode()
        return result
    }
}

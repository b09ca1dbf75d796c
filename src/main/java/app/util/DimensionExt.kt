package app.util

/**
 * A dimen resource id as pixels.
 */
val Int.toDimensionPixels: Int
    get() = DisplayUtils.getDimensionPixels(this)

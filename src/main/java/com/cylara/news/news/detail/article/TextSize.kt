/*
 * Text zoom steps given as percentages, cycled in declaration order.
 */
package com.cylara.news.news.detail.article

enum class TextSize(val size: Int) {
    SMALL(75),
    MEDIUM(100),
    LARGE(125),
    EXTRA_LARGE(150),
    ;

    fun nextSize(): TextSize {
        val textSizes: Array<TextSize> = values()
        // The modulo wraps around: EXTRA_LARGE (ordinal 3) gives (3+1)%4 = 0, which is SMALL.
        val nextOrdinal = (ordinal + 1) % textSizes.size
        return textSizes[nextOrdinal]
    }

    companion object {
        /**
         * Any unlisted size falls back to MEDIUM.
         */
        fun fromSize(size: Int): TextSize =
            values().find { it.size == size } ?: MEDIUM
    }
}

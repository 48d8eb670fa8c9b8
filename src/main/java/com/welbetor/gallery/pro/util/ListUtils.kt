/*
 * Computes slot indexes that fall after every interval entries, skipping indexes marked failed.
 */
package com.welbetor.gallery.pro.util

object ListUtils {
    fun calculateAdPositions(
        totalCount: Int,
        interval: Int,
        failedAdIndexes: Set<Int>,
    ): List<Int> {
        val result = mutableListOf<Int>()

        val currentCount = totalCount - failedAdIndexes.size

        if (interval <= 0) return result
        val adCount = currentCount / interval

        for (i in 1..adCount) {
            // Each slot follows interval items plus the earlier slots, so interval 5 gives 5, 11,
            // 17.
            val pos = i * interval + i - 1
            if (!failedAdIndexes.contains(pos)) {
                result.add(pos)
            }
        }

        return result
    }
}

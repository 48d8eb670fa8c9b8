// Stands in for media3's playlist timeline, made of one child timeline per media source.
package exoplayer

import androidx.media3.common.C
import androidx.media3.common.Timeline

/**
 * Unlike media3's concatenated timeline, results come back unshifted: window and period indices
 * stay local to their child timeline, and period uids are not paired with the child's uid.
 */
class PlaylistTimeline(val timelines: Array<Timeline>) : Timeline() {
    override fun getWindowCount(): Int = timelines.sumOf { it.windowCount }

    override fun getWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window {
        var index = windowIndex
        for (child in timelines) {
            if (index < child.windowCount) return child.getWindow(index, window, defaultPositionProjectionUs)
            index -= child.windowCount
        }
        throw IndexOutOfBoundsException()
    }

    override fun getPeriodCount(): Int = timelines.sumOf { it.periodCount }

    override fun getPeriod(periodIndex: Int, period: Period, setIds: Boolean): Period {
        var index = periodIndex
        for (child in timelines) {
            if (index < child.periodCount) return child.getPeriod(index, period, setIds)
            index -= child.periodCount
        }
        throw IndexOutOfBoundsException()
    }

    override fun getIndexOfPeriod(uid: Any): Int {
        var first = 0
        for (child in timelines) {
            val index = child.getIndexOfPeriod(uid)
            if (index != C.INDEX_UNSET) return first + index
            first += child.periodCount
        }
        return C.INDEX_UNSET
    }

    override fun getUidOfPeriod(periodIndex: Int): Any {
        var index = periodIndex
        for (child in timelines) {
            if (index < child.periodCount) return child.getUidOfPeriod(index)
            index -= child.periodCount
        }
        throw IndexOutOfBoundsException()
    }
}

// Stands in for media3's timeline (renamed), holding its periods.
package media

open class MediaTimeline {
    val periods = HashMap<Any, Period>()

    open fun isEmpty(): Boolean = periods.isEmpty()

    /** Copies the period with this uid into [period] and returns it. */
    fun getPeriodByUid(uid: Any, period: Period): Period {
        period.positionInWindowUs = periods[uid]?.positionInWindowUs ?: 0L
        return period
    }

    class Period {
        var positionInWindowUs = 0L
    }
}

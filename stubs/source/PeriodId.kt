// Stands in for media3's media period id (renamed).
package source

data class PeriodId(val periodUid: Any, val adGroupIndex: Int = -1) {
    fun isAd(): Boolean = adGroupIndex != -1
}

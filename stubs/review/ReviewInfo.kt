// Stands in for the Play review library's ReviewInfo and its value class (internals of the served
// review library): pendingIntent is the confirmation PendingIntent, isNoOp is true when no screen
// needs to be shown.
package review

import android.app.PendingIntent

abstract class ReviewInfo

class ReviewInfoValue(val pendingIntent: PendingIntent?, val isNoOp: Boolean) : ReviewInfo()

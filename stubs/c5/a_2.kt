// Stands in for the Play review library's renamed ReviewInfo (c5.a_2) and its value class (c5.b_2):
// b is the confirmation PendingIntent, c is true when no screen needs to be shown.
package c5

import android.app.PendingIntent

abstract class a_2

class b_2(val b: PendingIntent?, val c: Boolean) : a_2()

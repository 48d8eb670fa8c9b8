// Stands in for the Play review library's renamed error tables (e5.a_2): code -> message, code -> name.
package e5

object a_2 {
    val a: Map<Int, String> = mapOf(
        -1 to "The Play Store app is either not installed or not the official version.",
        -100 to "Retry with an exponential backoff. Consider filing a bug if fails consistently."
    )
    val b: Map<Int, String> = mapOf(-1 to "PLAY_STORE_NOT_FOUND", -100 to "INTERNAL_ERROR")
}

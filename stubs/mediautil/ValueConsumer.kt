// Stands in for media3's Consumer (the served Consumer takes no null, which this call may pass).
package mediautil

fun interface ValueConsumer {
    fun accept(value: Any?)
}

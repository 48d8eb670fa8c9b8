// Stands in for media3's Consumer (renamed).
package mediautil

fun interface ValueConsumer {
    fun accept(value: Any?)
}

// Stands in for media3's player message sent to a renderer on another thread (renamed).
package exoplayer

class QueuedMessage(val target: MessageTarget, val type: Int, val payload: Any?) {
    var isProcessed = false

    fun markAsProcessed(processed: Boolean) {
        isProcessed = processed
    }
}

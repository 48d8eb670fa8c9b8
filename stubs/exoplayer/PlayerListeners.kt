// Stands in for media3's listener set of the player (renamed); no listener is registered.
package exoplayer

class PlayerListeners {
    fun sendEvent(eventFlag: Int, event: Any) = Unit
}

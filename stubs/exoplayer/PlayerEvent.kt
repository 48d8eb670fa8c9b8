// Stands in for one of media3's analytics listener events (a lambda class), carrying its event
// number.
package exoplayer

class PlayerEvent(val type: Int)

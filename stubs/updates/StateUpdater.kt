// Stands in for a media3 state holder that notifies its listener after an update.
package updates

class StateUpdater(val listener: UpdateListener) {
    var state: Any? = null

    fun currentState(): Any? = state

    fun update(current: Any?, eventFlag: Int, action: UpdateAction) {
        state = current
    }
}

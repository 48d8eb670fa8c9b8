// Stands in for Material's side-sheet state settling runnable.
package sheet

class StateSettler(val behavior: Any, var targetState: Int) {
    var posted = false

    fun settle(state: Int) {
        targetState = state
    }
}

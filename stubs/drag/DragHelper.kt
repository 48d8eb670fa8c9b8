// Stands in for AndroidX's ViewDragHelper as the shrunk side sheet uses it (renamed).
package drag

class DragHelper {
    var settling = false

    fun isSettling(): Boolean = settling
}

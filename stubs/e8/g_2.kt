// Stands in for Guava's Preconditions index checks (com.google.common.base.Preconditions, renamed by
// the shrinker and merged into e8.g_2); Guava is not on the app's class path.
package e8

object g_2 {
    /** checkElementIndex: index must be in [0, size). */
    @JvmStatic
    fun h(index: Int, size: Int): Int {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index ($index) must be less than size ($size) and not negative")
        }
        return index
    }

    /** checkPositionIndexes: start..end must lie within [0, size]. */
    @JvmStatic
    fun k(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException("start ($start) and end ($end) must lie within 0..$size")
        }
    }
}

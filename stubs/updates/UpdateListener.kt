// Stands in for a media3 listener of state updates.
package updates

fun interface UpdateListener {
    fun notifyChanged()
}

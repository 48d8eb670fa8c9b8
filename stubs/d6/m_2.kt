// Stands in for a Firebase internal renamed by the shrinker (Firebase is not served).
package d6

/** A provider whose value completes a task. */
class m_2(private val value: () -> Any?) {
    fun a(): Any? = value()
}

// Stands in for a Firebase Cloud Messaging internal (Firebase is not served): a provider whose value
// completes a task.
package firebase

class TaskValueProvider(private val value: () -> Any?) {
    fun get(): Any? = value()
}

// Stands in for a Room internal renamed by the shrinker (an executor step that schedules the next task).
package androidx.room

class u_2(private val next: () -> Unit) {
    fun a() = next()
}

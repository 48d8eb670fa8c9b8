// Stands in for lifecycle's ProcessLifecycleOwner (renamed; its counters are package-private in the real one).
package androidx.lifecycle

class Q : LifecycleOwner {
    var b = 0
    var c = 0
    var d = true
    var f = true
    val h = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = h
}

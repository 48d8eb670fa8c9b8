// Stands in for lifecycle's ProcessLifecycleOwner (its counters and registry are private in the
// served lifecycle-process): the counters that decide when ON_PAUSE and ON_STOP are sent.
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ProcessLifecycleOwner : LifecycleOwner {
    var startedCounter = 0
    var resumedCounter = 0
    var pauseSent = true
    var stopSent = true
    val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = registry
}

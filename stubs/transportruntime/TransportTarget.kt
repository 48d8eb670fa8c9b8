// Stands in for Google datatransport's runtime (not served); nothing is uploaded.
package transportruntime

import transport.SendPriority

class TransportTarget(val backendName: String, val priority: SendPriority = SendPriority.DEFAULT) {
    fun withPriority(newPriority: SendPriority): TransportTarget = TransportTarget(backendName, newPriority)
}

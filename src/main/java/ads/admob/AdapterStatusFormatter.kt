/*
 * Formats one entry of the Mobile Ads adapter status map as a single log line.
 */
package ads.admob

import com.google.android.gms.ads.initialization.AdapterStatus

/**
 * An entry keyed "X" gives "X - " followed by its description, state and latency.
 */
internal val adapterStatusFormatter: (Map.Entry<String, AdapterStatus>) -> String = { adapter ->
    val name = adapter.key
    val status = adapter.value
    val description = status.description
    val state = status.initializationState
    val latency = status.latency
    "$name - $description ${state}, latency: $latency"
}

/*
 * A thin logging entry: each event goes straight on to AdFacade.logEvent, and from there to
 * AnalyticsManager.
 */
package ads

/** The SDK's event log, as the review flow uses it; events go out through AdFacade. */
object Analytics {
    /** Set by SetFlagAction. */
    var isInitialized: Boolean = false

    fun logEvent(event: String, paramName: String, value: String) {
        AdFacade.logEvent(event, paramName, value)
    }
}

/*
 * A single-method interface, so a lambda can stand in for it; SinkHolder implements it.
 */
package ads.admob

/**
 * Told when the ads SDK has started after consent (AdManager.applyConsent).
 */
fun interface ConsentCompleteListener {
    fun onComplete()
}

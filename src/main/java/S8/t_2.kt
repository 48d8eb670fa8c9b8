package S8

/**
 * Told when the ads SDK has started after consent (AdManager.applyConsent). The callers name it
 * only by this short name.
 */
fun interface t_2 {
    fun onComplete()
}

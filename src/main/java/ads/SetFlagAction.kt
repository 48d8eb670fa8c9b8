package ads

/**
 * Sets [Analytics.isInitialized] to true when invoked.
 */
class SetFlagAction : () -> Unit {
    override fun invoke() {
        Analytics.isInitialized = true
    }

    /**
     * Shared instance; every instance has the same effect when invoked.
     */
    companion object {
        @JvmField
        val INSTANCE = SetFlagAction()
    }
}

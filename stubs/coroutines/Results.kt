// Stands in for the stdlib's Result.throwOnFailure (internal in the stdlib), as SuspendLambda hands
// results on.
package coroutines

object Results {
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is Result<*>) value.getOrThrow()
    }
}

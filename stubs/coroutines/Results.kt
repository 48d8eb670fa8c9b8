// Stands in for the stdlib's Result.throwOnFailure (renamed o9.a_2.K), as g8.i_2 hands results on.
package o9

object a_2 {
    @JvmStatic
    fun K(value: Any?) {
        if (value is Result<*>) value.getOrThrow()
    }
}

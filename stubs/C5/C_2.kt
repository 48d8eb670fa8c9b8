// Stands in for Play Core's renamed log formatter (C5.C_2.b): tag and message on one line.
package C5

object C_2 {
    fun b(tag: String, message: String): String = "$tag : $message"
}

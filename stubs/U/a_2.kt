// Stands in for a shrinker-renamed callback type of the Vungle SDK's platform timer (not served).
package U

fun interface a_2 {
    fun a()
}

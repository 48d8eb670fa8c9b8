// Stands in for a Firebase internal renamed by the shrinker (Firebase is not served).
package d6

import android.content.Intent

/** Handles a messaging intent; delivers nothing here. */
class i_2 {
    fun a(intent: Intent) = Unit
}

// Stand-in for Reprint's internal registry (Reprint is not served): the one place that holds the
// context and the fingerprint module the app registers.
package fingerprint

import android.content.Context
import com.github.ajalt.reprint.core.Reprint
import com.github.ajalt.reprint.core.ReprintModule

class FingerprintHelper private constructor() {
    var context: Context? = null
    var module: ReprintModule? = null

    companion object {
        val instance = FingerprintHelper()

        val config = object : Reprint.Logger {
            override fun log(message: String) {}
        }
    }
}

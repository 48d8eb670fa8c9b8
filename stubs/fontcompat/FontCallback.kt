// Stands in for androidx.core's font request callback (renamed).
package fontcompat

import android.graphics.Typeface

open class FontCallback {
    var typeface: Typeface? = null

    open fun onFontRetrieved(typeface: Typeface) {
        this.typeface = typeface
    }
}

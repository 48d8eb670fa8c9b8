// Stands in for several small library holders in one class: built either with a kind number (a
// byte-array converter for Glide's byte loaders) or around one value (the platform ContentInfo that
// androidx.core's compat wraps).
package holder

import java.io.ByteArrayInputStream
import java.nio.ByteBuffer

class MultiHolder {
    val kind: Int
    val value: Any?

    constructor(kind: Int) {
        this.kind = kind
        value = null
    }

    constructor(value: Any?) {
        kind = -1
        this.value = value
    }

    /** Kind 13 converts bytes to a ByteBuffer; the other kinds to an InputStream. */
    val dataClass: Class<*>
        get() = if (kind == 13) ByteBuffer::class.java else java.io.InputStream::class.java

    fun convert(bytes: ByteArray): Any =
        if (kind == 13) ByteBuffer.wrap(bytes) else ByteArrayInputStream(bytes)
}

// Stands in for kotlinx-serialization-protobuf's growable byte buffer (the library is not served):
// raw big-endian fixed-width writes and varints.
package protobuf

class ByteArrayOutput {
    var array = ByteArray(32)

    var position = 0

    fun ensureCapacity(elementsToAppend: Int) {
        if (position + elementsToAppend <= array.size) {
            return
        }
        array = array.copyOf(maxOf(array.size * 2, position + elementsToAppend))
    }

    fun writeInt(value: Int) {
        ensureCapacity(4)
        for (i in 3 downTo 0) {
            array[position++] = (value shr (i * 8)).toByte()
        }
    }

    fun writeLong(value: Long) {
        ensureCapacity(8)
        for (i in 7 downTo 0) {
            array[position++] = (value shr (i * 8)).toByte()
        }
    }

    /** Writes [value] as a varint of [length] continuation bytes and one final byte. */
    fun writeVarint(length: Int, value: Long) {
        // Unlike the library's varint writers, this does not ensure capacity, so the caller must
        // call ensureCapacity(length + 1) first.
        var current = value
        for (i in 0 until length) {
            array[position + i] = ((current and 0x7F) or 0x80).toByte()
            current = current ushr 7
        }
        array[position + length] = current.toByte()
        position += length + 1
    }

    companion object {
        /** Continuation bytes a varint needs, by the value's number of leading zero bits. */
        @JvmField
        val VARINT_LENGTHS = IntArray(65) { (63 - it) / 7 }
    }
}

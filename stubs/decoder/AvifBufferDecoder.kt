// Stands in for the AVIF decoder of avif-coder's Glide integration, which no served package
// provides. It recognises AVIF by its header and reports every image undecodable.
package decoder

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

class AvifBufferDecoder {

    fun decodeBuffer(buffer: ByteBuffer, width: Int, height: Int, options: Options): Resource<Bitmap>? {
        throw IOException("AVIF images cannot be decoded: no AVIF decoder is available")
    }

    companion object {
        private val BRANDS = setOf("avif", "avis")

        /** An ISO-BMFF "ftyp" box whose major or a compatible brand is avif or avis; the stream is reset. */
        fun isAvif(stream: InputStream): Boolean {
            val header = ByteArray(64)
            stream.mark(header.size)
            val read = stream.read(header)
            stream.reset()
            if (read < 12 || String(header, 4, 4, Charsets.US_ASCII) != "ftyp") {
                return false
            }
            val boxSize = ((header[0].toInt() and 0xFF) shl 24) or ((header[1].toInt() and 0xFF) shl 16) or
                ((header[2].toInt() and 0xFF) shl 8) or (header[3].toInt() and 0xFF)
            val end = minOf(boxSize, read)
            // The major brand at 8, the minor version at 12, then the compatible brands
            return (8 until end - 3 step 4).filter { it != 12 }.any { String(header, it, 4, Charsets.US_ASCII) in BRANDS }
        }
    }
}

// Stands in for jxl-coder's JxlCoder (io.github.awxkee:jxl-coder), which is not served. It recognises
// a JPEG XL codestream or container by its signature and reports every image undecodable.
package com.awxkee.jxlcoder

import android.graphics.Bitmap
import java.io.IOException
import java.nio.ByteBuffer
import jxlconfig.ColorConfig
import jxlconfig.FitMode
import jxlconfig.ResampleFilter

object JxlCoder {
    private val CODESTREAM = byteArrayOf(0xFF.toByte(), 0x0A)
    private val CONTAINER = byteArrayOf(0, 0, 0, 0x0C, 'J'.code.toByte(), 'X'.code.toByte(), 'L'.code.toByte(), ' '.code.toByte(), 0x0D, 0x0A, 0x87.toByte(), 0x0A)

    fun isJXL(byteArray: ByteArray): Boolean = startsWith(byteArray, CODESTREAM) || startsWith(byteArray, CONTAINER)

    fun decodeSampled(
        byteBuffer: ByteBuffer, width: Int, height: Int, preferredColorConfig: ColorConfig,
        scaleMode: FitMode, resizeFilter: ResampleFilter,
    ): Bitmap {
        // Every call throws, whatever the input; jxl-coder decodes the image into a Bitmap fitted
        // to the size.
        throw IOException("JPEG XL images cannot be decoded: no JPEG XL decoder is available")
    }

    private fun startsWith(bytes: ByteArray, prefix: ByteArray) =
        bytes.size >= prefix.size && prefix.indices.all { bytes[it] == prefix[it] }
}

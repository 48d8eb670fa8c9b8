/*
 * Decodes images for Glide in one of three modes fixed by the constructor: AVIF and GIF from input
 * streams, and JXL from byte buffers. handles and decode both switch on the same mode field, so an
 * instance accepts only the source type its constructor set up, and any other source fails its
 * cast. GIF mode reads the whole stream into memory and hands the bytes to a buffer GIF decoder,
 * and AVIF mode buffers the stream through ByteBufferUtil. JXL mode decodes straight to a bitmap
 * that is wrapped for the bitmap pool.
 */
package decoder

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder

import com.bumptech.glide.load.engine.Resource

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.Downsampler

import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifOptions

import com.bumptech.glide.load.ImageHeaderParserUtils

import jxl.JxlDetector

import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.Preconditions

import android.os.Build
import android.util.Log

import com.awxkee.jxlcoder.JxlCoder
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

import jxlconfig.ColorConfig
import jxlconfig.FitMode
import jxlconfig.ResampleFilter

/**
 * A [ResourceDecoder] that decodes AVIF images from streams, GIFs from streams and JXL images
 * from byte buffers.
 */
@Suppress("UNCHECKED_CAST")
class MultiImageDecoder : ResourceDecoder<Any, Any> {
    /**
     * Header parsers and the array pool are read only by handles in the two stream modes; the JXL
     * constructor leaves them null.
     */
    private var parsers: ArrayList<ImageHeaderParser>? = null
    private var arrayPool: ArrayPool? = null
    private var avifDecoder: AvifBufferDecoder? = null
    private var streamGifDecoder: ByteBufferGifDecoder? = null
    private var bitmapPool: BitmapPool? = null
    private var jxlDetector: JxlDetector? = null
    private var parserType // 0 -> AVIF decoder, 1 -> stream GIF decoder, other -> JXL decoder
    : Int

    /**
     * Of the three constructors, only the AVIF one null-checks the array pool.
     */
    constructor(parsers: ArrayList<ImageHeaderParser>, avifDecoder: AvifBufferDecoder, arrayPool: ArrayPool) {
        this.parserType = 0
        this.parsers = parsers
        this.avifDecoder = avifDecoder
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        this.arrayPool = arrayPool
    }

    constructor(parsers: ArrayList<ImageHeaderParser>, streamGifDecoder: ByteBufferGifDecoder, arrayPool: ArrayPool) {
        this.parserType = 1
        this.parsers = parsers
        this.streamGifDecoder = streamGifDecoder
        this.arrayPool = arrayPool
    }

    /**
     * JXL mode needs only the bitmap pool; the stream fields stay null.
     */
    constructor(bitmapPool: BitmapPool, jxlDetector: JxlDetector?) {
        this.parserType = 2
        this.bitmapPool = bitmapPool
        this.jxlDetector = jxlDetector
    }

    override fun handles(source: Any, options: Options): Boolean {
        when (parserType) {
            1 -> {
                val `is` = source as InputStream
                // When the options disable animation, this decoder declines every stream before
                // reading it.
                if (options.get(GifOptions.DISABLE_ANIMATION) as Boolean) {
                    return false
                }
                val imageType: ImageType = ImageHeaderParserUtils.getType(parsers!!, `is`, arrayPool as ArrayPool)
                return (imageType == ImageType.GIF)
            }

            0 -> {
                val `is` = source as InputStream
                val imageType: ImageType = ImageHeaderParserUtils.getType(parsers!!, `is`, arrayPool as ArrayPool)
                // AVIF is claimed only when no header parser recognised the type, and then only if
                // the AVIF check on the same stream succeeds.
                return (imageType == ImageType.UNKNOWN && AvifBufferDecoder.isAvif(`is`))
            }

            else -> {
                val buffer = source as ByteBuffer
                // Only the first 24 bytes are needed to recognise a JXL header
                var isJxl = false
                // A buffer with fewer than 24 bytes remaining is rejected. Reading the header
                // advances the buffer's position by 24.
                if (buffer.remaining() >= 24) {
                    val header = ByteArray(24)
                    buffer.get(header, 0, 24)
                    isJxl = JxlCoder.isJXL(header)
                }
                return isJxl
            }
        }
    }

    override fun decode(
        source: Any, width: Int, height: Int,
        options: Options
    ): Resource<Any>? {
        when (parserType) {
            1 -> {
                val `is` = source as InputStream

                var byteBuffer: ByteBuffer? = null
                try {
                    // Copies the whole stream into a growing byte array, 16 KB at a time; an
                    // IOException only logs a warning and makes decode return null instead of
                    // throwing.
                    val buffer = ByteArrayOutputStream(DATA_BUFFER_SIZE)
                    val data = ByteArray(16384)
                    var nRead: Int = 0
                    while ((`is`.read(data).also { nRead = it }) != -1) {
                        buffer.write(data, 0, nRead)
                    }
                    buffer.flush()
                    byteBuffer = ByteBuffer.wrap(buffer.toByteArray())
                } catch (e: IOException) {
                    if (Log.isLoggable(TAG, Log.WARN)) {
                        Log.w(TAG, "Error reading data from stream", e)
                    }
                }
                if (byteBuffer == null) {
                    return null
                }
                return streamGifDecoder!!.decode(byteBuffer, width, height, options) as Resource<Any>?
            }

            0 -> {
                val `is` = source as InputStream
                return avifDecoder!!.decodeBuffer(ByteBufferUtil.fromStream(`is`), width, height, options) as Resource<Any>?
            }

            else -> {
                val buffer = source as ByteBuffer
                return this.decodeJxl(buffer, width, height, options)
            }
        }
    }

    fun decodeJxl(
        byteBuffer: ByteBuffer,
        width: Int,
        height: Int,
        options: Options
    ): Resource<Any>? {
        // Copy into a direct buffer when the source is not direct
        var byteBuffer = byteBuffer
        // A heap buffer with 1000 remaining bytes becomes a 1000-byte direct buffer; flip sets the
        // position back to 0 so decoding starts at the first byte.
        if (!byteBuffer.isDirect) {
            val reallocated = ByteBuffer.allocateDirect(byteBuffer.remaining())
            reallocated.put(byteBuffer)
            reallocated.flip()
            byteBuffer = reallocated
        }
        // Hardware bitmaps are requested only on Android Q and later, and only when the options
        // allow the hardware config; a missing option counts as false.
        val isHardwareAvailable = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                ((options.get(Downsampler.ALLOW_HARDWARE_CONFIG) as Boolean?) ?: false))
        // Glide's original-size marker, Int.MIN_VALUE, is passed to the decoder as -1 for each
        // dimension.
        val w = if (width == Int.MIN_VALUE) -1 else width
        val h = if (height == Int.MIN_VALUE) -1 else height
        // The hardware config takes precedence; otherwise RGB_565 is chosen only when the decode
        // format prefers it, and any other format uses the default config.
        val colorSpace = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isHardwareAvailable) ColorConfig.HARDWARE else ((if (options.get(
                Downsampler.DECODE_FORMAT
            ) == DecodeFormat.PREFER_RGB_565
        ) ColorConfig.RGB_565 else ColorConfig.DEFAULT))
        val resizeFit = FitMode.FIT
        val filterType = ResampleFilter.CATMULL_ROM
        // Decodes to the requested size using FIT mode and the Catmull-Rom filter.
        val bitmap = JxlCoder.decodeSampled(
            byteBuffer, w, h, colorSpace, resizeFit,
            filterType
        )
        // BitmapResource.obtain returns null for a null bitmap; otherwise the resource puts the
        // bitmap back into the pool when Glide recycles it.
        return BitmapResource.obtain(bitmap, bitmapPool!!) as Resource<Any>?
    }

    companion object {
        /**
         * Only the GIF stream-reading path logs under this tag.
         */
        private val TAG: String = "StreamGifDecoder"
        private val DATA_BUFFER_SIZE = 16384 // 16 kb
    }
}

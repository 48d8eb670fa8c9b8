/*
 * Hooks extra image decoders into Glide through its older manifest-module interface. Both
 * callbacks first pass through to the SVG module. registerComponents then prepends three decoders,
 * so Glide tries them before its own decoders for the same bucket and types.
 */
package decoder

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.module.GlideModule
import com.welbetor.gallery.pro.svg.SvgModule
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * Glide's annotation processor is not run, so no generated module calls the app's [SvgModule]:
 * Glide then reads its modules from the manifest (meta-data with the value "GlideModule"), and this
 * one applies SvgModule and registers the GIF, AVIF and JPEG XL decoders ahead of Glide's own.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
class ImageFormatsModule : GlideModule {
    /**
     * A single instance serves both callbacks, so options and components come from the same SVG
     * module.
     */
    private val appModule = SvgModule()

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        appModule.applyOptions(context, builder)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        appModule.registerComponents(context, glide, registry)
        // A copy of the header parsers registered so far; the decoders keep this list even if the
        // registry's own list changes later.
        val parsers = ArrayList(registry.imageHeaderParsers)
        // Glide's own GIF decoder, handed to the multi-format decoder below as its inner decoder.
        val gifDecoder = ByteBufferGifDecoder(context, parsers, glide.bitmapPool, glide.arrayPool)
        // Stream-to-GIF decoding in the GIF bucket, tried ahead of the decoders Glide registered
        // for it.
        registry.prepend(Registry.BUCKET_GIF, InputStream::class.java, GifDrawable::class.java,
            MultiImageDecoder(parsers, gifDecoder, glide.arrayPool) as ResourceDecoder<InputStream, GifDrawable>)
        // Stream-to-bitmap decoding in the bitmap bucket, with AvifBufferDecoder as the inner
        // decoder.
        registry.prepend(Registry.BUCKET_BITMAP, InputStream::class.java, Bitmap::class.java,
            MultiImageDecoder(parsers, AvifBufferDecoder(), glide.arrayPool) as ResourceDecoder<InputStream, Bitmap>)
        // Buffer-to-bitmap decoding; the different data class keeps it apart from the stream
        // decoder above, so prepend order between the two does not matter.
        registry.prepend(Registry.BUCKET_BITMAP, ByteBuffer::class.java, Bitmap::class.java,
            MultiImageDecoder(glide.bitmapPool, null) as ResourceDecoder<ByteBuffer, Bitmap>)
    }
}

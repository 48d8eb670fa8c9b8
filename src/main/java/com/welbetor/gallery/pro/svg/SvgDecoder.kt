/*
 * Parses a raw input stream into an SVG object for Glide and wraps it in a resource. The requested
 * width, height and options are ignored.
 */
package com.welbetor.gallery.pro.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    /**
     * This returns true for every stream, so this decoder is offered all InputStream sources.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        try {
            val svg = SVG.getFromInputStream(source)
            return SimpleResource(svg)
        } catch (ex: SVGParseException) {
            // Parse failures become IOException, the only checked type decode declares.
            throw IOException("Cannot load SVG from stream", ex)
        }
    }
}

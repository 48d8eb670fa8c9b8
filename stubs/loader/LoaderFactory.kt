// Stands in for Glide's ModelLoaderFactory: builds a model loader, using the registry's factory for
// the loaders it wraps.
package loader

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory

interface LoaderFactory {
    fun createDecoder(factory: MultiModelLoaderFactory): ModelLoader<*, *>
}

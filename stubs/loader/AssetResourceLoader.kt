// Stands in for Glide's AssetUriLoader and ResourceLoader, in one class: each constructor hands the
// work to the real Glide loader it stands for.
package loader

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ResourceLoader

@Suppress("UNCHECKED_CAST")
class AssetResourceLoader private constructor(private val delegate: ModelLoader<Any, Any>) :
    ModelLoader<Any, Any> by delegate {

    /** file:///android_asset/ URIs, read through [factory]. */
    constructor(kind: Int, assets: AssetManager, factory: AssetUriLoader.AssetFetcherFactory<*>) : this(
        AssetUriLoader(assets, factory as AssetUriLoader.AssetFetcherFactory<Any>) as ModelLoader<Any, Any>
    )

    /** Resource ids, turned into android.resource URIs for [uriLoader]. */
    constructor(resources: Resources, uriLoader: ModelLoader<Uri, AssetFileDescriptor>) : this(
        ResourceLoader(resources, uriLoader) as ModelLoader<Any, Any>
    )
}

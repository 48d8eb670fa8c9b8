// Stands in for Glide's UriLoader, renamed by the shrinker: hands the work to the real UriLoader
// with fetchers opened by [factory].
package loader

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.UriLoader

@Suppress("UNCHECKED_CAST")
class UriModelLoader(factory: UriFetcherFactory) : ModelLoader<Uri, Any> by UriLoader(
    UriLoader.LocalUriFetcherFactory { uri -> factory.openUriFetcher(uri) as DataFetcher<Any> }
)

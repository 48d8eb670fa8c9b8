// Stands in for Glide's UriLoader fetcher factory, renamed by the shrinker with its member renamed:
// opens the fetcher that reads a local content URI.
package loader

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

interface UriFetcherFactory {
    fun openUriFetcher(uri: Uri?): DataFetcher<*>
}

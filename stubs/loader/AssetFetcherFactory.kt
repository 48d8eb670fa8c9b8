// Stands in for Glide's AssetUriLoader fetcher factory, renamed by the shrinker with its member
// renamed: opens the fetcher that reads a file under the app's assets.
package loader

import android.content.res.AssetManager
import com.bumptech.glide.load.data.DataFetcher

interface AssetFetcherFactory {
    fun openAssetFetcher(assets: AssetManager?, path: String?): DataFetcher<*>
}

// Stand-in for Picasso's dispatcher (package-private in Picasso): holds what a request needs on its
// way, the executor, the main-thread handler, the downloader and the cache.
package imageloader

import android.content.Context
import android.os.Handler
import com.squareup.picasso.Downloader
import com.squareup.picasso.LruCache
import java.util.concurrent.ExecutorService

class RequestQueue(
    val context: Context,
    val service: ExecutorService,
    val mainHandler: Handler,
    val downloader: Downloader,
    val cache: LruCache,
    val stats: CacheDelegate
)

// Stand-in for Picasso's singleton (its constructor and singleton field are package-private in
// Picasso): the app's one image loader.
package imageloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.squareup.picasso.LruCache

class ImageLoader(
    val context: Context,
    val requestQueue: RequestQueue,
    val cache: LruCache,
    val stats: CacheDelegate
) {
    companion object {
        val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

        @Volatile
        @JvmField
        var singleton: ImageLoader? = null
    }
}

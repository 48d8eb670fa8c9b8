// Stand-in for Picasso's cache statistics (package-private in Picasso).
package imageloader

import com.squareup.picasso.LruCache

class CacheDelegate(val cache: LruCache)

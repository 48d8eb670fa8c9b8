// Stands in for media3's video size (renamed).
package media

class VideoDimensions(val width: Int, val height: Int)

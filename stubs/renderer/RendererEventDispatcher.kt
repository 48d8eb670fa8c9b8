// Stands in for media3's video renderer event dispatcher.
package renderer

class RendererEventDispatcher(val listener: RendererListener)

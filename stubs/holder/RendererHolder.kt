// Stands in for a shrinker-merged media3 holder (renamed) keeping the renderer it serves.
package holder

class RendererHolder(val owner: Any)

// Stands in for a media3 holder keeping the renderer it serves.
package holder

class RendererHolder(val owner: Any)

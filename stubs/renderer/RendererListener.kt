// Stands in for media3's player-side renderer listener, which knows its player.
package renderer

import exoplayer.PlayerImpl

class RendererListener(val player: PlayerImpl)

// Stand-in for Facebook Audience Network's MediaView listener (not served): a native ad's video
// events.
package com.facebook.ads

interface MediaViewListener {
    fun onEnterFullscreen(videoView: MediaView?)

    fun onExitFullscreen(videoView: MediaView?)

    fun onFullscreenBackground(videoView: MediaView?)

    fun onFullscreenForeground(videoView: MediaView?)

    fun onPause(videoView: MediaView?)

    fun onPlay(videoView: MediaView?)

    fun onComplete(videoView: MediaView?)

    fun onVolumeChange(videoView: MediaView?, volume: Float)
}

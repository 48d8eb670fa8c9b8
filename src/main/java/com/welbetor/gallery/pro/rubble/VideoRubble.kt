/*
 * Plays one video of the viewer as a page. It shows a preview image until playback starts, and
 * draws the platform MediaPlayer onto a TextureView. preparePlayer creates the player and prepares
 * it asynchronously, and releasePlayer frees it. The isPrepared and isPlaying flags guard every
 * call in between, so play, pause and seek do nothing before the player is ready. A runnable on
 * the main-thread handler refreshes the time labels every 250 ms while playing. Touch drags on the
 * page's sides and surface change brightness, volume and position, and a short label reports each
 * change.
 */
package com.welbetor.gallery.pro.rubble

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.PagerVideoItemBinding
import com.welbetor.gallery.pro.events.VideoTeamEvent
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.poser.Medium
import java.io.File
import java.util.Locale
import app.dispatch.TaskDispatcher

/** A video page of the viewer, played by the platform's player on a texture view. */
class VideoRubble : ShowPageRubble(), TextureView.SurfaceTextureListener {
    /**
     * Set in onCreateView. fullscreenToggled, pauseVideo and updateProgress check isInitialized
     * because they can run before the view exists.
     */
    lateinit var binding: PagerVideoItemBinding
    /**
     * Read from the "medium" argument. A fragment created without it fails in onCreateView.
     */
    lateinit var medium: Medium
    /**
     * Null until preparePlayer runs and again after releasePlayer.
     */
    var player: MediaPlayer? = null
    /**
     * Becomes true only in the prepared listener and false on release. playVideo and seekTo return
     * early while it is false.
     */
    var isPrepared = false
    /**
     * Drives the progress updater, which keeps rescheduling itself only while this is true.
     */
    var isPlaying = false
    /**
     * The mute state. toggleMute flips it and sets the player volume to 0 or 1 accordingly.
     */
    var isMuted = false
    private var isFullscreen = false
    /**
     * Taken from setMenuVisibility. Autoplay on prepare happens only for the page currently shown.
     */
    private var isCurrentPage = false
    /**
     * Recorded on ACTION_DOWN. Each move is measured from here, not from the previous event.
     */
    private var dragStartX = 0f
    private var dragStartY = 0f
    /**
     * Shared by the progress updater and the slide-info timeout. removeCallbacksAndMessages(null)
     * therefore clears both, and callers re-post the updater when needed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs once right away when posted, then every PROGRESS_INTERVAL ms while isPlaying holds.
     * Clearing isPlaying ends the chain after the next run.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            VideoRubbleSupplier(this@VideoRubble, 2).invoke()
            if (isPlaying) handler.postDelayed(this, PROGRESS_INTERVAL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PagerVideoItemBinding.inflate(inflater, container, false)
        // The cast fails if the argument is absent or of another type.
        medium = requireArguments().getSerializable("medium") as Medium
        val time = binding.bottomVideoTimeHolder
        binding.videoPlayOutline.setOnClickListener(VideoRubbleClickListener(this, 0))
        time.videoTogglePlayPause.setOnClickListener(VideoRubbleClickListener(this, 1))
        time.videoToggleMute.setOnClickListener(VideoRubbleClickListener(this, 2))
        time.videoNextFile.setOnClickListener(VideoRubbleClickListener(this, 3))
        time.videoPrevFile.setOnClickListener(VideoRubbleClickListener(this, 4))
        time.videoPlaybackSpeed.setOnClickListener(VideoRubbleClickListener(this, 5))
        time.videoCurrTime.setOnClickListener(VideoRubbleClickListener(this, 6))
        time.videoDuration.setOnClickListener(VideoRubbleClickListener(this, 7))
        binding.videoHolder.setOnClickListener(VideoRubbleClickListener(this, 8))
        binding.videoSurfaceFrame.setOnClickListener(VideoRubbleClickListener(this, 8))
        binding.errorMessageHolder.root.setOnClickListener(VideoRubbleSingleClickListener())
        binding.errorMessageHolder.root.visibility = View.GONE
        // From now on, the player is attached to the texture whenever the texture becomes
        // available.
        binding.videoSurface.surfaceTextureListener = this
        val gestures = requireContext().config.allowVideoGestures
        binding.videoBrightnessController.visibility = if (gestures) View.VISIBLE else View.GONE
        binding.videoVolumeController.visibility = if (gestures) View.VISIBLE else View.GONE
        // Brightness and volume respond to vertical drags, and the surface frame to horizontal
        // ones. Each drag is routed through drag with a callback chosen by number.
        binding.videoBrightnessController.setOnTouchListener { v, e -> drag(v, e, VideoRubbleFloatFunction(this, 0), vertical = true) }
        binding.videoVolumeController.setOnTouchListener { v, e -> drag(v, e, VideoRubbleFloatFunction(this, 1), vertical = true) }
        binding.videoSurfaceFrame.setOnTouchListener { v, e -> drag(v, e, VideoRubbleFloatFunction(this, 2), vertical = false) }
        time.videoSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only changes made by the user seek. Progress set by the updater is ignored, so
                // refreshing the bar never moves the video.
                if (fromUser) VideoRubbleFloatFunction(this@VideoRubble, 3).invoke(progress.toFloat(), seekBar.max.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Shows the saved speed right away, before the player exists.
        time.videoPlaybackSpeed.text = speedText(requireContext().config.playbackSpeed)
        // Glide loads a preview frame from the file, which stays visible until playVideo hides it.
        Glide.with(this).load(File(medium.path)).into(binding.videoPreview)
        // Posted so the details are built after the view is attached. isAdded skips the work if
        // the page was removed meanwhile.
        handleTextViewLater()
        VideoRubbleSupplier(this, 0).invoke()
        binding.root.post(TaskDispatcher(this, 24))
        return binding.root
    }

    private fun handleTextViewLater() {
        binding.root.post { if (isAdded) showDetails(this, binding.videoDetails) }
    }

    /** Drags report (moved, size) to [callback], once the finger moved far enough to be a drag. */
    private fun drag(view: View, event: MotionEvent, callback: (Float, Float) -> Any?, vertical: Boolean): Boolean {
        // The handler returns true for every event, so it consumes the touch. A tap has to be
        // turned back into a click on ACTION_UP.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragStartX = event.x
                dragStartY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Upward and rightward movement count as positive. For example, a finger going
                // from y 500 to y 300 gives moved 200.
                val moved = if (vertical) dragStartY - event.y else event.x - dragStartX
                // Clamped to at least 1 so a view that is not yet laid out cannot cause a division
                // by zero in the callbacks.
                val size = (if (vertical) view.height else view.width).coerceAtLeast(1).toFloat()
                // Below 16 px in either direction nothing changes, which leaves room for a tap.
                if (Math.abs(moved) > DRAG_SLOP) callback(moved, size)
            }
            // A release within 16 px of the touch-down point on both axes counts as a tap.
            MotionEvent.ACTION_UP -> if (Math.abs(event.x - dragStartX) < DRAG_SLOP && Math.abs(event.y - dragStartY) < DRAG_SLOP) view.performClick()
        }
        return true
    }

    /**
     * A page that stops being the visible one is paused and marked as not current.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        isCurrentPage = menuVisible
        if (!menuVisible && isPlaying) {
            pauseVideo()
        }
    }

    /**
     * Playback never continues while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        if (isPlaying) pauseVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        VideoRubbleSupplier(this, 1).invoke()
    }

    /**
     * The flag is stored even when there is no view yet, so the next showDetails call uses it.
     */
    override fun fullscreenToggled(isFullscreen: Boolean) {
        this.isFullscreen = isFullscreen
        if (::binding.isInitialized) {
            binding.bottomVideoTimeHolder.root.visibility = if (isFullscreen) View.GONE else View.VISIBLE
            // Recomputes the details' visibility, since it depends on fullscreen.
            showDetails(this, binding.videoDetails)
        }
    }

    /**
     * If the player does not exist yet when the texture appears, nothing is attached.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        player?.setSurface(Surface(surface))
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        player?.setSurface(null)
        // Returning true lets the view release the texture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    fun playVideo() {
        val player = player ?: return
        if (!isPrepared) return
        // A finished video starts again from the beginning. The duration check skips this when the
        // duration is unknown or 0.
        if (player.currentPosition >= player.duration && player.duration > 0) player.seekTo(0)
        player.start()
        isPlaying = true
        binding.videoPreview.visibility = View.GONE
        binding.videoPlayOutline.visibility = View.GONE
        binding.bottomVideoTimeHolder.videoTogglePlayPause.setImageResource(android.R.drawable.ic_media_pause)
        // Removing before posting keeps a single updater chain, even when play is pressed
        // repeatedly.
        handler.removeCallbacks(progressUpdater)
        handler.post(progressUpdater)
    }

    fun pauseVideo() {
        // The player is paused only once prepared, because MediaPlayer rejects pause in earlier
        // states. The flags and icons are reset either way.
        player?.takeIf { isPrepared }?.pause()
        isPlaying = false
        if (::binding.isInitialized) {
            binding.videoPlayOutline.visibility = View.VISIBLE
            binding.bottomVideoTimeHolder.videoTogglePlayPause.setImageResource(R.drawable.ic_play_vector)
        }
        handler.removeCallbacks(progressUpdater)
        // The UI is refreshed once more so the times show the paused position.
        VideoRubbleSupplier(this, 2).invoke()
    }

    fun togglePlayPause() {
        if (isPlaying) pauseVideo() else playVideo()
    }

    fun seekTo(ms: Int) {
        val player = player ?: return
        if (!isPrepared) return
        // Clamped into 0..duration. For example, skipping back 10 s from 4 s asks for -6000 ms and
        // seeks to 0.
        player.seekTo(ms.coerceIn(0, player.duration))
        VideoRubbleSupplier(this, 2).invoke()
    }

    companion object {
        private const val PROGRESS_INTERVAL = 250L
        private const val SKIP_MS = 10_000
        private const val DRAG_SLOP = 16f

        /**
         * Hours appear only from one hour up. For example, 3725000 ms gives "1:02:05", and 65000
         * ms gives "01:05".
         */
        fun formatTime(ms: Int): String {
            val seconds = ms / 1000
            return if (seconds >= 3600) {
                String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            } else {
                String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
            }
        }

        /**
         * Float.toString gives "1.0" for 1f, so the suffix is removed to show "1x", while 1.25f
         * shows as "1.25x".
         */
        private fun speedText(speed: Float) = String.format(Locale.US, "%sx", speed.toString().removeSuffix(".0"))

        // The play outline and the play/pause button
        @JvmStatic
        fun onPlayOutlineClick(rubble: VideoRubble, view: View) {
            playOrOpen(rubble)
        }

        @JvmStatic
        fun onPlayPauseClick(rubble: VideoRubble, view: View) {
            playOrOpen(rubble)
        }

        /** With "open videos on a separate screen" the video plays in the player screen. */
        private fun playOrOpen(rubble: VideoRubble) {
            // When the setting is on, the page starts the separate player screen with the file's
            // Uri and never plays the video itself.
            val context = rubble.requireContext()
            if (context.config.openVideosOnSeparateScreen) {
                rubble.startActivity(Intent(context, VideoTeamEvent::class.java).setData(Uri.fromFile(File(rubble.medium.path))))
            } else {
                rubble.togglePlayPause()
            }
        }

        @JvmStatic
        fun toggleMute(rubble: VideoRubble, view: View) {
            // The volume is applied only to the player that exists now.
            rubble.isMuted = !rubble.isMuted
            val volume = if (rubble.isMuted) 0f else 1f
            rubble.player?.setVolume(volume, volume)
            rubble.binding.bottomVideoTimeHolder.videoToggleMute.setImageResource(
                if (rubble.isMuted) R.drawable.ic_vector_speaker_off else R.drawable.ic_vector_speaker_on
            )
        }

        @JvmStatic
        fun onNextFileClick(rubble: VideoRubble, view: View) {
            rubble.listener?.goToNextItem()
        }

        @JvmStatic
        fun onPrevFileClick(rubble: VideoRubble, view: View) {
            rubble.listener?.goToPrevItem()
        }

        /** The speed button opens the speed sheet; the speed chosen there applies at once. */
        @JvmStatic
        fun showSpeedSheet(rubble: VideoRubble, view: View) {
            val sheet = PlaybackSpeedRubble()
            // The listener ignores the speed it is given and reads the saved one, which applySpeed
            // writes before calling it.
            sheet.listener = { applyPlaybackSpeed(rubble.requireActivity(), rubble) }
            // Shown through the child fragment manager, so the sheet belongs to this page.
            sheet.show(rubble.childFragmentManager, PlaybackSpeedRubble.TAG)
        }

        // The times: a tap skips back or forward
        @JvmStatic
        fun skipBack(rubble: VideoRubble, view: View) {
            // Skips 10 s. seekTo clamps the target at both ends.
            rubble.player?.let { rubble.seekTo(it.currentPosition - SKIP_MS) }
        }

        @JvmStatic
        fun skipForward(rubble: VideoRubble, view: View) {
            rubble.player?.let { rubble.seekTo(it.currentPosition + SKIP_MS) }
        }

        @JvmStatic
        fun onVideoClick(rubble: VideoRubble, view: View) {
            rubble.listener?.fragmentClicked()
        }

        /** A tap on the error message puts it away. */
        @JvmStatic
        fun hideErrorMessage(view: View) {
            view.visibility = View.GONE
        }

        /** A drag at the left sets the screen brightness. */
        @JvmStatic
        fun changeBrightness(rubble: VideoRubble, moved: Float, size: Float): Any {
            val window = rubble.activity?.window ?: return Unit
            // A negative value means the window follows the system brightness, which is treated
            // here as 0.5.
            val current = window.attributes.screenBrightness.let { if (it < 0) 0.5f else it }
            // Each move event adds the whole offset from touch-down, so a held drag keeps changing
            // the value. For example, 200 px on a 2000 px view adds 0.01 per event, and the result
            // stays within 0.01..1.
            val value = (current + moved / size / 10).coerceIn(0.01f, 1f)
            window.attributes = window.attributes.apply { screenBrightness = value }
            showSlideInfo(rubble, "${(value * 100).toInt()}%")
            return Unit
        }

        /** A drag at the right sets the music volume. */
        @JvmStatic
        fun changeVolume(rubble: VideoRubble, moved: Float, size: Float): Any {
            val audio = rubble.requireContext().getSystemService(android.media.AudioManager::class.java) ?: return Unit
            val max = audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC)
            val current = audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC)
            // Steps the music stream one unit per move event in the drag's direction, clamped to
            // the stream's range.
            val value = (current + Math.signum(moved).toInt()).coerceIn(0, max)
            audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, value, 0)
            // Shown as a percentage of the maximum. For example, 7 of 15 gives 46%, and the
            // maximum is clamped to at least 1.
            showSlideInfo(rubble, "${value * 100 / max.coerceAtLeast(1)}%")
            return Unit
        }

        /** A sideways drag on the video seeks by up to a minute over the width. */
        @JvmStatic
        fun seekByDrag(rubble: VideoRubble, moved: Float, size: Float): Any {
            val player = rubble.player ?: return Unit
            if (!rubble.isPrepared) return Unit
            // The full width maps to one minute. For example, 540 px on a 1080 px view seeks 30000
            // ms forward.
            val target = player.currentPosition + (moved / size * 60_000).toInt()
            rubble.seekTo(target)
            showSlideInfo(rubble, formatTime(player.currentPosition))
            return Unit
        }

        /** The seek bar was moved by the user: the video goes there. */
        @JvmStatic
        fun onSeekBarMoved(rubble: VideoRubble, progress: Float, max: Float): Any {
            val player = rubble.player ?: return Unit
            // updateProgress sets max to the duration, so the ratio is usually progress itself in
            // ms. A max of 0 is skipped to avoid dividing by zero.
            if (max > 0) rubble.seekTo((progress / max * player.duration).toInt())
            return Unit
        }

        private fun showSlideInfo(rubble: VideoRubble, text: String) {
            rubble.binding.slideInfo.text = text
            rubble.binding.slideInfo.visibility = View.VISIBLE
            // This also removes the progress updater and any earlier hide timeout. The latest
            // label therefore stays for a full second.
            rubble.handler.removeCallbacksAndMessages(null)
            rubble.handler.postDelayed({ if (rubble.isAdded) rubble.binding.slideInfo.visibility = View.GONE }, 1000)
            // The updater is restored after the clearing above so the times keep moving during a
            // gesture.
            if (rubble.isPlaying) rubble.handler.post(rubble.progressUpdater)
        }

        /** Makes the player and prepares the video; it starts when ready if autoplay is on. */
        @JvmStatic
        fun preparePlayer(rubble: VideoRubble): Any {
            // Preparation is asynchronous. Everything that needs a ready player runs inside the
            // prepared listener.
            val player = MediaPlayer()
            rubble.player = player
            player.setOnPreparedListener {
                rubble.isPrepared = true
                it.isLooping = false
                // Applied on prepare because PlaybackParams can only be set on a prepared player.
                applyPlaybackSpeed(rubble.requireActivity(), rubble)
                if (rubble.requireContext().config.rememberLastVideoPosition) {
                    // The position is saved in seconds, so it is multiplied back to ms.
                    it.seekTo(rubble.requireContext().config.getLastVideoPosition(rubble.medium.path) * 1000)
                }
                VideoRubbleSupplier(rubble, 2).invoke()
                // Autoplay needs the setting on, this page to be the visible one, and videos not
                // being opened on the separate screen.
                if (rubble.requireContext().config.autoplayVideos && rubble.isCurrentPage && !rubble.requireContext().config.openVideosOnSeparateScreen) {
                    rubble.playVideo()
                }
            }
            player.setOnCompletionListener { VideoRubbleSupplier(rubble, 3).invoke() }
            player.setOnSeekCompleteListener { VideoRubbleSupplier(rubble, 2).invoke() }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            player.setOnErrorListener { _, _, _ ->
                rubble.binding.errorMessageHolder.errorMessage.text = rubble.getString(R.string.invalid_image_path, rubble.medium.path)
                rubble.binding.errorMessageHolder.root.visibility = View.VISIBLE
                true
            }
            // setDataSource and prepareAsync can throw for an unreadable path or a bad state. That
            // case shows the same message as the error listener.
            try {
                player.setDataSource(rubble.medium.path)
                player.prepareAsync()
            } catch (e: Exception) {
                player.errorListener(rubble)
            }
            return Unit
        }

        private fun MediaPlayer.errorListener(rubble: VideoRubble) {
            rubble.binding.errorMessageHolder.errorMessage.text = rubble.getString(R.string.invalid_image_path, rubble.medium.path)
            rubble.binding.errorMessageHolder.root.visibility = View.VISIBLE
        }

        /** Lets the player go, keeping the position when so set. */
        @JvmStatic
        fun releasePlayer(rubble: VideoRubble): Any {
            // Clears every pending handler task first, so neither the updater nor the slide-info
            // timeout runs against a released player.
            rubble.handler.removeCallbacksAndMessages(null)
            val player = rubble.player ?: return Unit
            // The position is saved only from a prepared player while the fragment is still
            // attached, because requireContext would throw otherwise. It is stored in whole
            // seconds.
            if (rubble.isPrepared && rubble.isAdded && rubble.requireContext().config.rememberLastVideoPosition) {
                rubble.requireContext().config.saveLastVideoPosition(rubble.medium.path, player.currentPosition / 1000)
            }
            player.release()
            rubble.player = null
            rubble.isPrepared = false
            // The flags are reset so that a new preparePlayer call starts from a clean state.
            rubble.isPlaying = false
            return Unit
        }

        /** The times and the seek bar follow the player. */
        @JvmStatic
        fun updateProgress(rubble: VideoRubble): Any {
            val player = rubble.player ?: return Unit
            if (!rubble.isPrepared || !rubble::binding.isInitialized) return Unit
            val time = rubble.binding.bottomVideoTimeHolder
            // The bar's max is the duration in ms, clamped because MediaPlayer reports -1 when the
            // duration is unknown. For example, a 90 s video gives max 90000.
            time.videoSeekbar.max = player.duration.coerceAtLeast(0)
            time.videoSeekbar.progress = player.currentPosition
            time.videoCurrTime.text = formatTime(player.currentPosition)
            time.videoDuration.text = formatTime(player.duration)
            return Unit
        }

        /** At the end the video starts over when looping is on, else the viewer is told. */
        @JvmStatic
        fun onVideoCompleted(rubble: VideoRubble): Any {
            // Looping is skipped during a slideshow, so the slideshow can move on. The return
            // value of videoEnded is not used.
            if (rubble.requireContext().config.loopVideos && rubble.listener?.isSlideShowActive() != true) {
                rubble.player?.seekTo(0)
                rubble.playVideo()
            } else {
                rubble.pauseVideo()
                rubble.listener?.videoEnded()
            }
            return Unit
        }

        @JvmStatic
        fun showDetails(rubble: VideoRubble, view: TextView): Any {
            rubble.showExtendedDetails(view, rubble.medium, rubble.isFullscreen)
            return Unit
        }

        /** Applies the kept playback speed to the player and the speed button. */
        @JvmStatic
        fun applyPlaybackSpeed(activity: FragmentActivity, rubble: VideoRubble): Any {
            val speed = activity.config.playbackSpeed
            // The button text changes even when no player is ready yet.
            rubble.binding.bottomVideoTimeHolder.videoPlaybackSpeed.text = speedText(speed)
            val player = rubble.player
            if (player != null && rubble.isPrepared) {
                try {
                    val wasPlaying = rubble.isPlaying
                    // Setting a speed on a paused MediaPlayer can start playback, so a video that
                    // was not playing is paused again right after.
                    player.playbackParams = PlaybackParams().setSpeed(speed)
                    if (!wasPlaying) player.pause()
                } catch (e: Exception) {
                    // Some players cannot change speed
                }
            }
            return Unit
        }

        /** Once laid out, the surface takes the video's proportions inside the page. */
        @JvmStatic
        fun fitSurfaceToVideo(rubble: VideoRubble) {
            // Returns early if the page is detached, there is no player, the video size is still
            // unknown, or the holder is not laid out.
            if (!rubble.isAdded) return
            val player = rubble.player ?: return
            val w = player.videoWidth
            val h = player.videoHeight
            val holder = rubble.binding.videoHolder
            if (w <= 0 || h <= 0 || holder.width <= 0) return
            // The smaller ratio keeps the whole video inside the holder. For example, a 1080x1920
            // holder and a 1920x1080 video give min(0.5625, 1.78) = 0.5625, so the surface becomes
            // 1080x607.
            val scale = minOf(holder.width.toFloat() / w, holder.height.toFloat() / h)
            rubble.binding.videoSurface.layoutParams = rubble.binding.videoSurface.layoutParams.apply {
                width = (w * scale).toInt()
                height = (h * scale).toInt()
            }
        }
    }
}

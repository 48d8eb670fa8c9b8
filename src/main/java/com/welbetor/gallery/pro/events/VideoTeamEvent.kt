/*
 * Plays one video from the intent's Uri in a MediaPlayer drawn on a TextureView, and wires the
 * controls, time bar, tap and drag gestures and toolbar menu to it. onCreate builds the views and
 * calls openUri, which rebuilds the player through initPlayer and, for file paths, fills
 * folderVideos on a background thread for previous/next. Until videoPrepared runs, isPrepared is
 * false and play, seekTo and currentSeconds do nothing useful. videoPrepared sets duration in
 * whole seconds, resumes a remembered place and starts playback. While playing, progressUpdater is
 * posted again every second; pause, completion, errors and release all remove it.
 */
package com.welbetor.gallery.pro.events

import android.content.ContentResolver
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewConfiguration
import android.widget.SeekBar
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.converters.TouchDispatcher
import com.welbetor.gallery.pro.databinding.EventVideoTeamBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.getMedia
import com.welbetor.gallery.pro.rubble.PlaybackSpeedRubble
import com.welbetor.genralpart.extensions.openPathWith
import com.welbetor.genralpart.extensions.sharePath
import com.welbetor.genralpart.extensions.showFileProperties
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.santas.NavigationIcon
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The video player on a screen of its own ("open videos on a separate screen", and videos opened
 * from other apps). It plays the video of the intent's data (a file or content Uri), with a time
 * bar, play/pause, previous/next video of the same folder, mute, playback speed, brightness and
 * volume drags on the sides, double-tap seeking and fullscreen.
 */
class VideoTeamEvent : PlainEvent() {
    lateinit var binding: EventVideoTeamBinding
    /**
     * Null before the first initPlayer and after releasePlayer; a player whose setDataSource
     * failed stays here unprepared.
     */
    var player: MediaPlayer? = null
    var uri: Uri? = null
    /** The file's path, or "" for a Uri that is no file. */
    var path = ""
    /**
     * Set only in videoPrepared and cleared by initPlayer; every call that starts, seeks or reads
     * the player checks it first, as a MediaPlayer cannot be used that way before it is prepared.
     */
    var isPrepared = false
    /**
     * Whether the system bars are hidden; toggleFullscreen flips it and onSystemBarsChanged brings
     * it back in line when the system changes the bars.
     */
    var isFullscreen = false
    /**
     * Kept across videos: videoPrepared applies it to each new player.
     */
    var isMuted = false
    /**
     * Read from config at start and changed by the speed sheet; it is not written back to config
     * here.
     */
    var speed = 1f
    /** In seconds, as the time bar counts. */
    var duration = 0
    /** The folder's videos, in the folder's sort order. */
    @Volatile
    var folderVideos = ArrayList<String>()

    /**
     * Main-thread handler shared by the progress ticks, the completion runner and the slide info
     * timer; onDestroy clears all of them at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The same instance is posted each time, so removeCallbacks can cancel a pending tick before a
     * new post and only one once-a-second chain runs.
     */
    private val progressUpdater = VideoTeamEventRunner(this, 1)
    /**
     * The texture can appear before or after a player exists, so both onSurfaceTextureAvailable
     * and initPlayer attach this surface.
     */
    private var surface: Surface? = null
    /**
     * True only when a time-bar drag interrupted playback, so the end of the drag knows to resume.
     */
    private var wasPlayingBeforeDrag = false
    /**
     * Drag-to-seek state for handleGestureTouch: the finger's starting x, the video second at that
     * moment, and whether the move has passed the slop threshold.
     */
    private var touchStartX = 0f
    private var touchStartPosition = 0
    private var isSeekDragging = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventVideoTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val data = intent.data
        // Without a Uri there is nothing to play, so the screen closes before any player or
        // listener is set up.
        if (data == null) {
            toast(getString(R.string.invalid_video_path))
            finish()
            return
        }
        setupToolbar(binding.videoToolbar, NavigationIcon.Arrow, getColor(android.R.color.transparent))
        binding.videoToolbar.inflateMenu(R.menu.menu_video_player)
        binding.videoToolbar.setOnMenuItemClickListener { handleMenuItemClick(it) }
        setupControls()
        setupGestures()
        // Speed must be known before openUri, because play applies it as soon as the video starts.
        speed = config.playbackSpeed
        binding.bottomVideoTimeHolder.videoPlaybackSpeed.text = PlaybackSpeedRubble.formatSpeed(speed)
        openUri(data)
    }

    override fun onPause() {
        super.onPause()
        // Pausing also saves the position when remembering is on, so leaving the screen keeps the
        // place.
        pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every pending runnable, including a posted completion and the slide info timer,
        // before the player goes.
        handler.removeCallbacksAndMessages(null)
        releasePlayer()
    }

    private fun setupControls() {
        val holder = binding.bottomVideoTimeHolder
        holder.videoTogglePlayPause.setOnClickListener(VideoTeamClickListener(this, 0))
        holder.videoPrevFile.setOnClickListener(VideoTeamClickListener(this, 1))
        holder.videoNextFile.setOnClickListener(VideoTeamClickListener(this, 2))
        holder.videoToggleMute.setOnClickListener(VideoTeamClickListener(this, 3))
        holder.videoPlaybackSpeed.setOnClickListener(VideoTeamClickListener(this, 4))
        holder.videoCurrTime.setOnClickListener(VideoTeamClickListener(this, 5))
        holder.videoDuration.setOnClickListener(VideoTeamClickListener(this, 6))
        binding.errorMessageHolder.errorMessage.setOnClickListener(VideoTeamClickListener(this, 7))
        holder.videoSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags set the label here; code that moves the bar sets the label
                // itself.
                if (fromUser) {
                    holder.videoCurrTime.text = formatTime(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Read before pausing, so it is true only if the drag interrupted playback.
                wasPlayingBeforeDrag = player?.isPlaying == true
                player?.takeIf { it.isPlaying }?.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress is in whole seconds, since videoPrepared sets the bar's max to
                // duration.
                val seconds = seekBar.progress.toFloat()
                // Posted so the seek runs after the bar has finished handling the touch.
                binding.root.post(EventDispatchRunnable(this@VideoTeamEvent, seconds, 1))
            }
        })
        @Suppress("DEPRECATION")
        window.decorView.setOnSystemUiVisibilityChangeListener(EventUiVisibilityListener(this, 1))
    }

    @Suppress("UNCHECKED_CAST")
    private fun setupGestures() {
        binding.videoSurfaceFrame.controller.settings
            .setZoomEnabled(config.allowZoomingVideos)
            .setDoubleTapEnabled(false)
        // With gestures on, the side controllers take brightness and volume drags and the detector
        // handles taps on the video; with them off, the controllers are hidden and a plain click
        // on the video toggles fullscreen.
        if (config.allowVideoGestures) {
            binding.videoBrightnessController.initialize(
                this, binding.slideInfo, true,
                VideoTeamFloatPairFunction(this, 0) as (Float, Float) -> Any?,
                VideoTeamFloatPairFunction(this, 1) as (Float, Float) -> Any?
            )
            binding.videoVolumeController.initialize(
                this, binding.slideInfo, false,
                VideoTeamFloatPairFunction(this, 2) as (Float, Float) -> Any?,
                VideoTeamFloatPairFunction(this, 3) as (Float, Float) -> Any?
            )
            val detector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    toggleFullscreen()
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // Left half goes back SEEK_STEP seconds, right half forward: a double tap at x
                    // = 200 on a 1080-wide root goes back 10 s.
                    seekBy(if (e.x < binding.root.width / 2) -SEEK_STEP else SEEK_STEP)
                    return true
                }
            })
            binding.videoSurface.setOnTouchListener(TouchDispatcher(1, this, detector))
        } else {
            binding.videoBrightnessController.visibility = View.GONE
            binding.videoVolumeController.visibility = View.GONE
            binding.videoSurface.setOnClickListener(VideoTeamClickListener(this, 8))
        }
        binding.videoSurface.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                // Each texture gets its own Surface, released in onSurfaceTextureDestroyed.
                surface = Surface(texture)
                player?.setSurface(surface)
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                // The player is detached before the surface is released, so it never draws into a
                // released surface.
                player?.setSurface(null)
                surface?.release()
                surface = null
                // True lets the TextureView release the texture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }
    }

    /** Shows the video of [data] and loads the list of its folder's videos for previous/next. */
    private fun openUri(data: Uri) {
        uri = data
        // Only file Uris, or Uris with no scheme, give a path; a content Uri leaves path empty,
        // which hides the file actions and skips the folder scan.
        path = if (data.scheme == ContentResolver.SCHEME_FILE || data.scheme == null) data.path ?: "" else ""
        // Title is the file name, or the Uri's last segment when there is no path.
        binding.videoToolbar.title = if (path.isNotEmpty()) File(path).name else data.lastPathSegment ?: ""
        // Share, open with and properties work on files
        val menu = binding.videoToolbar.menu
        for (id in intArrayOf(R.id.menu_share, R.id.menu_open_with, R.id.menu_properties)) {
            menu.findItem(id)?.isVisible = path.isNotEmpty()
        }
        // initPlayer reads uri, so uri has to be set before this call.
        initPlayer()
        loadFolderVideos()
    }

    private fun loadFolderVideos() {
        // Captured so the background scan works on the folder of the video being opened now, even
        // if path changes meanwhile.
        val current = path
        if (current.isEmpty()) {
            // With no file path the buttons are updated against the current list, without a scan.
            updateFileButtons()
            return
        }
        ensureBackgroundThread {
            // A path with no parent leaves folderVideos and the buttons as they are.
            val parent = File(current).parent ?: return@ensureBackgroundThread
            // The list is replaced whole rather than changed in place, and the field is volatile,
            // so the UI thread sees either the old list or the complete new one.
            folderVideos = getMedia(parent, isPickVideo = true).mapTo(ArrayList()) { it.path }
            // Button state is changed only on the UI thread, so the result is posted back there.
            runOnUiThread(VideoTeamEventRunner(this, 0))
        }
    }

    private fun initPlayer() {
        // Releasing first keeps a single MediaPlayer alive; the identity checks in the listeners
        // below also mute any callback from the old one.
        releasePlayer()
        isPrepared = false
        duration = 0
        showError(false)
        // Time bar and labels restart at 00:00 until the new duration is known.
        binding.bottomVideoTimeHolder.videoSeekbar.progress = 0
        binding.bottomVideoTimeHolder.videoCurrTime.text = formatTime(0)
        binding.bottomVideoTimeHolder.videoDuration.text = formatTime(0)
        val newPlayer = MediaPlayer()
        player = newPlayer
        try {
            // A source that cannot be opened shows the tappable error; the unprepared player is
            // kept, so play and seek do nothing until a retry.
            newPlayer.setDataSource(this, uri!!)
        } catch (e: Exception) {
            showError(true)
            return
        }
        newPlayer.isLooping = config.loopVideos
        // Each callback checks that its player is still current, so a replaced player cannot mark
        // the new video prepared or show an error for it.
        newPlayer.setOnPreparedListener { if (player === it) videoPrepared(it) }
        // Completion is posted to handler, so onDestroy also drops a completion that has not run
        // yet.
        newPlayer.setOnCompletionListener { if (player === it) handler.post(VideoTeamEventRunner(this, 2)) }
        newPlayer.setOnErrorListener { mp, _, _ ->
            if (player === mp) showError(true)
            // True marks the error as handled, so MediaPlayer does not also call the completion
            // listener.
            true
        }
        surface?.let { newPlayer.setSurface(it) }
        // Preparation runs asynchronously; the prepared listener calls videoPrepared when it is
        // done.
        newPlayer.prepareAsync()
    }

    private fun videoPrepared(mediaPlayer: MediaPlayer) {
        isPrepared = true
        // Milliseconds are cut to whole seconds: 95,800 ms gives 95, which becomes the bar's max.
        duration = mediaPlayer.duration / 1000
        val holder = binding.bottomVideoTimeHolder
        holder.videoSeekbar.max = duration
        holder.videoDuration.text = formatTime(duration)
        // The mute state carries over to each new player.
        mediaPlayer.setVolume(if (isMuted) 0f else 1f, if (isMuted) 0f else 1f)
        val resumeAt = if (config.rememberLastVideoPosition) config.getLastVideoPosition(positionKey()) else 0
        // A saved 0 means start over, and a value at or past the end would leave nothing to play,
        // so only 1 to duration - 1 resumes: with duration 95, a saved 40 seeks to 40,000 ms,
        // while a saved 95 starts at 0.
        if (resumeAt in 1 until duration) {
            mediaPlayer.seekTo(resumeAt * 1000)
            holder.videoSeekbar.progress = resumeAt
            holder.videoCurrTime.text = formatTime(resumeAt)
        }
        play()
    }

    private fun play() {
        val mediaPlayer = player ?: return
        // Before preparation this returns silently; videoPrepared calls play itself once the video
        // is ready.
        if (!isPrepared) {
            return
        }
        mediaPlayer.start()
        // Speed is set after start, because applySpeed acts only on a playing player.
        applySpeed()
        // The pending tick is removed before posting, so repeated play calls keep one chain of
        // updates.
        handler.removeCallbacks(progressUpdater)
        handler.post(progressUpdater)
        updatePlayPauseIcon()
    }

    private fun pause() {
        val mediaPlayer = player ?: return
        // Called from onPause and from menu actions as well, so the player is paused only if it is
        // actually playing.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
        handler.removeCallbacks(progressUpdater)
        // Saves the place before the final time-bar update; saveLastPosition skips players that
        // are not prepared.
        saveLastPosition()
        updateProgress()
        updatePlayPauseIcon()
    }

    /** The player's speed; set only while playing, as setting it would start a paused player. */
    private fun applySpeed() {
        val mediaPlayer = player ?: return
        if (mediaPlayer.isPlaying) {
            mediaPlayer.playbackParams = PlaybackParams().setSpeed(speed)
        }
    }

    /**
     * Whole seconds, truncated: 61,999 ms reads as 61. It is 0 with no player or before
     * preparation.
     */
    private fun currentSeconds(): Int = if (isPrepared) (player?.currentPosition ?: 0) / 1000 else 0

    private fun updateProgress() {
        val seconds = currentSeconds()
        binding.bottomVideoTimeHolder.videoSeekbar.progress = seconds
        binding.bottomVideoTimeHolder.videoCurrTime.text = formatTime(seconds)
    }

    private fun updatePlayPauseIcon() {
        val playing = player?.isPlaying == true
        binding.bottomVideoTimeHolder.videoTogglePlayPause.setImageResource(if (playing) R.drawable.ic_pause_vector else R.drawable.ic_play_vector)
    }

    private fun updateFileButtons() {
        // Matches the exact path string. An index of -1 (not listed, or list not loaded yet)
        // disables both buttons; with 5 videos and index 4, previous is on and next is off.
        val index = folderVideos.indexOf(path)
        val holder = binding.bottomVideoTimeHolder
        holder.videoPrevFile.isEnabled = index > 0
        holder.videoPrevFile.alpha = if (index > 0) 1f else DISABLED_ALPHA
        holder.videoNextFile.isEnabled = index != -1 && index < folderVideos.size - 1
        holder.videoNextFile.alpha = if (holder.videoNextFile.isEnabled) 1f else DISABLED_ALPHA
    }

    private fun seekTo(seconds: Int) {
        val mediaPlayer = player ?: return
        if (!isPrepared) {
            return
        }
        // Clamped to 0..duration so seekBy can overshoot either end: at 5 s, going back 10 lands
        // on 0.
        val target = seconds.coerceIn(0, duration)
        // Seconds go back to milliseconds for MediaPlayer.
        mediaPlayer.seekTo(target * 1000)
        binding.bottomVideoTimeHolder.videoSeekbar.progress = target
        binding.bottomVideoTimeHolder.videoCurrTime.text = formatTime(target)
    }

    private fun seekBy(seconds: Int) {
        seekTo(currentSeconds() + seconds)
        // The label shows the position read back after the seek.
        showSlideInfo(formatTime(currentSeconds()))
    }

    private fun openSibling(step: Int) {
        val videos = folderVideos
        val index = videos.indexOf(path)
        // getOrNull gives null past either end, so the first video has no previous and the last
        // has no next.
        val target = videos.getOrNull(index + step) ?: return
        // A path missing from the list gives -1, and nothing opens then, even though -1 + 1 would
        // point at the first video.
        if (index == -1) {
            return
        }
        // The current video's place is saved before openUri replaces path and the player.
        saveLastPosition()
        // Siblings open as file Uris, so they get a path and a fresh folder scan.
        openUri(Uri.fromFile(File(target)))
    }

    private fun toggleMute() {
        isMuted = !isMuted
        val volume = if (isMuted) 0f else 1f
        // isMuted flips even with no player; videoPrepared applies it to the next one.
        player?.setVolume(volume, volume)
        binding.bottomVideoTimeHolder.videoToggleMute.setImageResource(if (isMuted) R.drawable.ic_vector_speaker_off else R.drawable.ic_vector_speaker_on)
    }

    private fun showSpeedSheet() {
        val sheet = PlaybackSpeedRubble()
        // The choice updates speed and the label, and the player at once only if it is playing; a
        // paused video gets the new speed at its next play.
        sheet.listener = { newSpeed ->
            speed = newSpeed
            binding.bottomVideoTimeHolder.videoPlaybackSpeed.text = PlaybackSpeedRubble.formatSpeed(newSpeed)
            applySpeed()
        }
        sheet.show(supportFragmentManager, PlaybackSpeedRubble.TAG)
    }

    @Suppress("DEPRECATION")
    private fun toggleFullscreen() {
        isFullscreen = !isFullscreen
        // Both states keep the LAYOUT flags, so content stays laid out behind the bars and does
        // not jump; fullscreen adds the hide flags with IMMERSIVE.
        window.decorView.systemUiVisibility = if (isFullscreen) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // The app bar, shadows and time bar hide in fullscreen and return outside it.
        showControls(!isFullscreen)
    }

    private fun showControls(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.videoAppbar.visibility = visibility
        binding.topShadow.visibility = visibility
        binding.videoBottomGradient.visibility = visibility
        binding.bottomVideoTimeHolder.root.visibility = visibility
    }

    private fun showError(show: Boolean) {
        binding.errorMessageHolder.errorMessage.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // An error stops the time-bar ticks and sets the play icon from the player's state.
            handler.removeCallbacks(progressUpdater)
            updatePlayPauseIcon()
        }
    }

    private fun showSlideInfo(text: String) {
        binding.slideInfo.text = text
        binding.slideInfo.visibility = View.VISIBLE
        // The hide timer restarts on each call, so the info stays until SLIDE_INFO_DELAY after the
        // last update, as during a drag.
        handler.removeCallbacks(hideSlideInfo)
        handler.postDelayed(hideSlideInfo, SLIDE_INFO_DELAY)
    }

    private val hideSlideInfo = Runnable { binding.slideInfo.visibility = View.GONE }

    /**
     * The file path keys remembered positions; a content Uri uses its string form instead.
     */
    private fun positionKey() = path.ifEmpty { uri.toString() }

    private fun saveLastPosition() {
        // Nothing is saved before preparation, when currentSeconds would report 0 and overwrite a
        // remembered place.
        if (config.rememberLastVideoPosition && isPrepared) {
            config.saveLastVideoPosition(positionKey(), currentSeconds())
        }
    }

    private fun releasePlayer() {
        handler.removeCallbacks(progressUpdater)
        player?.release()
        player = null
    }

    private fun handleMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_share -> sharePath(path)
            R.id.menu_open_with -> {
                // The video is paused before another app is asked to open the file.
                pause()
                openPathWith(path)
            }
            R.id.menu_properties -> showFileProperties(path)
            else -> return false
        }
        return true
    }

    /**
     * Whole seconds to a clock: 3725 gives 1:02:05 and 65 gives 01:05; the hour field appears only
     * from 3600 up.
     */
    private fun formatTime(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format("%02d:%02d", minutes, secs)
        }
    }

    companion object {
        private const val SEEK_STEP = 10
        private const val SLIDE_INFO_DELAY = 1000L
        private const val DISABLED_ALPHA = 0.4f

        /** Play or pause. */
        @JvmStatic
        fun onPlayPauseClick(event: VideoTeamEvent, view: View) {
            if (event.player?.isPlaying == true) event.pause() else event.play()
        }

        /** The previous video of the folder. */
        @JvmStatic
        fun onPrevFileClick(event: VideoTeamEvent, view: View) {
            event.openSibling(-1)
        }

        /** The next video of the folder. */
        @JvmStatic
        fun onNextFileClick(event: VideoTeamEvent, view: View) {
            event.openSibling(1)
        }

        @JvmStatic
        fun onMuteClick(event: VideoTeamEvent, view: View) {
            event.toggleMute()
        }

        @JvmStatic
        fun onPlaybackSpeedClick(event: VideoTeamEvent, view: View) {
            event.showSpeedSheet()
        }

        /** A tap on the current time goes back a little. */
        @JvmStatic
        fun onCurrentTimeClick(event: VideoTeamEvent, view: View) {
            event.seekBy(-SEEK_STEP)
        }

        /** A tap on the duration goes forward a little. */
        @JvmStatic
        fun onDurationClick(event: VideoTeamEvent, view: View) {
            event.seekBy(SEEK_STEP)
        }

        /** A tap on the load error tries again. */
        @JvmStatic
        fun onErrorMessageClick(event: VideoTeamEvent, view: View) {
            // Retries with the same uri; initPlayer rebuilds the player from scratch.
            event.initPlayer()
        }

        /** A tap on the video when gestures are off. */
        @JvmStatic
        fun onVideoSurfaceClick(event: VideoTeamEvent, view: View) {
            event.toggleFullscreen()
        }

        /** A single tap on the brightness side. */
        @JvmStatic
        fun onBrightnessSideTap(event: VideoTeamEvent, x: Float, y: Float): Any {
            event.toggleFullscreen()
            return Unit
        }

        /** A double tap on the brightness (left) side goes back. */
        @JvmStatic
        fun onBrightnessSideDoubleTap(event: VideoTeamEvent, x: Float, y: Float): Any {
            event.seekBy(-SEEK_STEP)
            return Unit
        }

        /** A single tap on the volume side. */
        @JvmStatic
        fun onVolumeSideTap(event: VideoTeamEvent, x: Float, y: Float): Any {
            event.toggleFullscreen()
            return Unit
        }

        /** A double tap on the volume (right) side goes forward. */
        @JvmStatic
        fun onVolumeSideDoubleTap(event: VideoTeamEvent, x: Float, y: Float): Any {
            event.seekBy(SEEK_STEP)
            return Unit
        }

        /** The folder's videos are known: previous/next are offered where there is one. */
        @JvmStatic
        fun onFolderVideosKnown(event: VideoTeamEvent) {
            event.updateFileButtons()
        }

        /** The time bar follows the playback, once a second while playing. */
        @JvmStatic
        fun updateTimeBar(event: VideoTeamEvent) {
            event.updateProgress()
            if (event.player?.isPlaying == true) {
                // Posted again only while playing, so the ticks stop by themselves when playback
                // stops; play starts them again.
                event.handler.postDelayed(event.progressUpdater, 1000L)
            }
        }

        /** The video played to its end (without looping): it starts over next time. */
        @JvmStatic
        fun onPlaybackCompleted(event: VideoTeamEvent) {
            event.handler.removeCallbacks(event.progressUpdater)
            // At the end the bar shows the full duration rather than the player's position.
            event.binding.bottomVideoTimeHolder.videoSeekbar.progress = event.duration
            event.binding.bottomVideoTimeHolder.videoCurrTime.text = event.formatTime(event.duration)
            if (event.config.rememberLastVideoPosition) {
                // A finished video saves 0, so the next opening starts from the beginning.
                event.config.saveLastVideoPosition(event.positionKey(), 0)
            }
            event.updatePlayPauseIcon()
            // Leaving fullscreen brings the controls back.
            if (event.isFullscreen) {
                event.toggleFullscreen()
            }
        }

        /** A drag on the time bar ended at [seconds]: the video goes on from there. */
        @JvmStatic
        fun seekAfterDrag(event: VideoTeamEvent, seconds: Float) {
            event.seekTo(seconds.roundToInt())
            // Resumes only if the drag paused a playing video; the flag is cleared so a later drag
            // starts fresh.
            if (event.wasPlayingBeforeDrag) {
                event.wasPlayingBeforeDrag = false
                event.play()
            } else {
                // A paused video keeps its new place by saving it now, since no pause call
                // follows.
                event.saveLastPosition()
            }
        }

        /** The system bars came back (or went) by the system's doing: the controls follow them. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun onSystemBarsChanged(event: VideoTeamEvent, visibility: Int) {
            // The infix and binds tighter than !=, so this tests the FULLSCREEN bit: the bars are
            // hidden when it is set.
            val barsHidden = visibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0
            // State changes only on a real mismatch, so a change made by toggleFullscreen itself
            // leads to nothing more.
            if (barsHidden != event.isFullscreen) {
                event.isFullscreen = barsHidden
                event.showControls(!barsHidden)
            }
        }

        /**
         * Touches on the video: taps and double taps go to [detector]; a sideways drag seeks,
         * a screen width being the whole video.
         */
        @JvmStatic
        fun handleGestureTouch(event: VideoTeamEvent, detector: GestureDetector, view: View, motionEvent: MotionEvent): Boolean {
            // Every event reaches the detector first, so taps and double taps still work alongside
            // dragging.
            detector.onTouchEvent(motionEvent)
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    event.touchStartX = motionEvent.rawX
                    // The starting second anchors the whole drag; each move is measured from the
                    // down point, not added step by step.
                    event.touchStartPosition = event.currentSeconds()
                    event.isSeekDragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val diff = motionEvent.rawX - event.touchStartX
                    // A move counts as a drag only past twice the system touch slop, so small
                    // finger shifts during a tap do not seek.
                    if (!event.isSeekDragging && abs(diff) > ViewConfiguration.get(event).scaledTouchSlop * 2) {
                        event.isSeekDragging = true
                    }
                    if (event.isSeekDragging && view.width > 0) {
                        // One view width spans the whole video: on a 1000 px view with duration
                        // 120, starting at 30 s and moving 250 px gives 30 + 0.25 × 120 = 60 s.
                        // While moving, the target is only shown.
                        val target = (event.touchStartPosition + diff / view.width * event.duration).roundToInt().coerceIn(0, event.duration)
                        event.showSlideInfo(event.formatTime(target))
                    }
                }
                MotionEvent.ACTION_UP -> if (event.isSeekDragging && view.width > 0) {
                    val diff = motionEvent.rawX - event.touchStartX
                    // The seek happens on release; seekTo clamps the result to 0..duration.
                    event.seekTo((event.touchStartPosition + diff / view.width * event.duration).roundToInt())
                    event.isSeekDragging = false
                }
            }
            // The touch is always consumed.
            return true
        }
    }
}

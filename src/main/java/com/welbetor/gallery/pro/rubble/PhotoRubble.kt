/*
 * One page of the media viewer for a still image or a GIF. It loads the file into a zoomable
 * gesture view and adds a tiled deep-zoom view for images with a side over 4096 pixels. It also
 * offers a side strip that sets screen brightness, tap areas for the neighbouring media, and, for
 * portrait media, a stripe of the folder's shots. The first load is posted once the view exists,
 * and a tap on the error view or a pick in the stripe runs it again. The medium field is the
 * shared state: the stripe replaces it, and every loader, the deep-zoom check and the details read
 * its path.
 */
package com.welbetor.gallery.pro.rubble

import gallery.dispatch.DispatchCall
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.State
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.davemorrissey.labs.subscaleview.ImageSource
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.converters.PortraitPhotosConverter
import com.welbetor.gallery.pro.databinding.PhotoRubbleBinding
import com.welbetor.gallery.pro.events.DispatchRunnable
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.helpers.getFileType
import com.welbetor.gallery.pro.poser.Medium
import pl.droidsonroids.gif.GifDrawable
import java.io.File
import kotlin.jvm.internal.Ref

/** A photo page of the viewer: zoomable image, deep zoom for big ones, GIFs, the portrait stripe. */
class PhotoRubble : ShowPageRubble() {
    lateinit var binding: PhotoRubbleBinding
    lateinit var medium: Medium
    /**
     * The last state given to fullscreenToggled, read when the details are filled.
     */
    private var isFullscreen = false
    /**
     * Set by showLoadError and cleared at the start of each load.
     */
    private var loadFailed = false
    /**
     * Raw Y of the last touch down on the photo, used by the swipe-down check.
     */
    private var downY = 0f
    /**
     * Where a drag on the brightness strip began: its Y, and the window brightness at that moment.
     */
    private var brightnessStartY = 0f
    private var brightnessStart = 0f
    private var portraitConverter: PortraitPhotosConverter? = null
    /**
     * A main-thread handler used to delay hiding the brightness text; its queue is cleared on
     * every drag step.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PhotoRubbleBinding.inflate(inflater, container, false)
        // The arguments must hold a serialized Medium under "medium", or this line throws.
        medium = requireArguments().getSerializable("medium") as Medium
        val config = requireContext().config
        // Zoom is capped at 4x when zooming is allowed and at 1x, meaning no zoom, otherwise.
        binding.gesturesView.controller.settings.setMaxZoom(if (config.allowZoomingImages) 4f else 1f).isRotationEnabled = config.allowRotatingWithGestures
        binding.gesturesView.controller.setOnGesturesListener(object : GestureController.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                // A confirmed single tap, not the first tap of a double tap, is handled like a
                // click on the other views.
                PhotoRubbleClickListener(0, this@PhotoRubble).onClick(binding.gesturesView)
                return true
            }
        })
        binding.gesturesView.controller.addOnStateChangeListener(object : GestureController.OnStateChangeListener {
            override fun onStateChanged(state: State) {
                // Every pan or zoom change decides again whether the side tap areas may work.
                onPositionChanged(this@PhotoRubble, binding, state.x, state.y)
            }

            override fun onStateReset(oldState: State, newState: State) {}
        })
        binding.gesturesView.setOnTouchListener(PhotoRubbleTouchListener(binding, this, 0))
        binding.subsamplingView.setOnClickListener(PhotoRubbleClickListener(1, this))
        binding.gifViewFrame.setOnClickListener(PhotoRubbleClickListener(2, this))
        binding.instantPrevItem.setOnClickListener(PhotoRubbleClickListener(3, this))
        binding.instantNextItem.setOnClickListener(PhotoRubbleClickListener(4, this))
        binding.errorMessageHolder.root.setOnClickListener(PhotoRubbleClickListener(5, this))
        binding.photoBrightnessController.setOnTouchListener(PhotoRubbleTouchListener(binding, this, 1))
        // The tap areas are hidden, not just disabled, when instant change is off.
        val instant = if (config.allowInstantChange) View.VISIBLE else View.GONE
        binding.instantPrevItem.visibility = instant
        binding.instantNextItem.visibility = instant
        binding.photoBrightnessController.visibility = if (config.allowPhotoGestures) View.VISIBLE else View.GONE
        if (medium.isPortrait()) {
            setupPortraitStripe()
        }
        // The first load is posted rather than run here, so it starts after the view has been
        // returned and attached.
        binding.root.post(PhotoRubbleRunnable(0, this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        PhotoRubbleRunnable(3, this).run()
    }

    override fun fullscreenToggled(isFullscreen: Boolean) {
        this.isFullscreen = isFullscreen
        // fullscreenToggled can arrive before onCreateView has set the binding. Then only the flag
        // is kept, and onResume refreshes later.
        if (::binding.isInitialized) {
            PhotoRubbleRunnable(3, this).run()
            // The stripe exists only for portrait media, and it is hidden in fullscreen.
            if (portraitConverter != null) {
                binding.photoPortraitStripeWrapper.visibility = if (isFullscreen) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setupPortraitStripe() {
        // A path with no parent folder, or a folder that can't be listed, leaves the stripe off.
        val parent = File(medium.path).parentFile ?: return
        // Every file of the same folder for which getFileType doesn't return 0 forms the stripe,
        // sorted by full path.
        val shots = parent.listFiles()?.filter { it.isFile && getFileType(it.name) != 0 }?.map { it.absolutePath }?.sorted() ?: return
        val converter = PortraitPhotosConverter(ArrayList(shots)) { position, _ ->
            medium = medium.copy(path = shots[position], name = File(shots[position]).name)
            portraitConverter?.let { DispatchRunnable(1, it, Ref.IntRef().apply { element = position }).run() }
            PhotoRubbleRunnable(0, this).run()
        }
        // If the current file is not found, indexOf gives -1 and the first shot is marked.
        converter.currentPosition = shots.indexOf(medium.path).coerceAtLeast(0)
        portraitConverter = converter
        binding.photoPortraitStripe.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.photoPortraitStripe.adapter = converter
        binding.photoPortraitStripeWrapper.visibility = View.VISIBLE
    }

    /**
     * Both callbacks return false, so Glide still sets the image, or its error, on the target
     * itself.
     */
    private fun imageListener(onReady: () -> Unit) = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            PhotoRubbleSupplier(3, this@PhotoRubble).invoke()
            return false
        }

        // onReady runs once the drawable is ready. For the plain image, that is where the
        // deep-zoom check is queued.
        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            onReady()
            return false
        }
    }

    companion object {
        /** Above this many pixels on a side, the image is also shown tiled, for deep zoom. */
        private const val DEEP_ZOOM_SIDE = 4096

        // Taps on the photo, the deep-zoom view and the GIF toggle fullscreen
        @JvmStatic
        fun onPhotoClick(rubble: PhotoRubble, view: View) {
            rubble.listener?.fragmentClicked()
        }

        @JvmStatic
        fun onDeepZoomViewClick(rubble: PhotoRubble, view: View) {
            rubble.listener?.fragmentClicked()
        }

        @JvmStatic
        fun onGifClick(rubble: PhotoRubble, view: View) {
            rubble.listener?.fragmentClicked()
        }

        // The side tap areas go to the previous and the next medium
        @JvmStatic
        fun onPrevAreaClick(rubble: PhotoRubble, view: View) {
            rubble.listener?.goToPrevItem()
        }

        @JvmStatic
        fun onNextAreaClick(rubble: PhotoRubble, view: View) {
            rubble.listener?.goToNextItem()
        }

        /** A tap on the load error tries again. */
        @JvmStatic
        fun onErrorClick(rubble: PhotoRubble, view: View) {
            PhotoRubbleRunnable(0, rubble).run()
        }

        /** Loads the medium as its kind needs: a GIF, a big image (with deep zoom) or a plain one. */
        @JvmStatic
        fun loadMedium(rubble: PhotoRubble) {
            // A load that arrives after the fragment has left its activity does nothing.
            if (!rubble.isAdded) return
            // Each attempt starts clean, with the flag and the error view reset before loading.
            rubble.loadFailed = false
            rubble.binding.errorMessageHolder.root.visibility = View.GONE
            when {
                // GIFs and all other media take different loaders. Big images are not picked out
                // here, only after the plain image has shown.
                rubble.medium.isGIF() -> PhotoRubbleSupplier(1, rubble).invoke()
                else -> PhotoRubbleSupplier(0, rubble).invoke()
            }
        }

        /** Hides the brightness percentage a while after the finger left. */
        @JvmStatic
        fun hideSlideInfo(rubble: PhotoRubble) {
            rubble.binding.slideInfo.visibility = View.GONE
        }

        /** Once the plain image shows, a big one also gets the tiled view for deep zoom. */
        @JvmStatic
        fun addDeepZoomIfBig(rubble: PhotoRubble) {
            if (!rubble.isAdded) return
            // inJustDecodeBounds reads only the image size from the header, without allocating the
            // bitmap.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // decodeFile reads nothing from a file renamed or deleted before Glide answered: no deep zoom then
            BitmapFactory.decodeFile(rubble.medium.path, options)
            // The larger side decides: 6000x3000 is over 4096 and gets deep zoom, while 4096x4096
            // does not. The check also needs image zooming to be allowed.
            if (rubble.requireContext().config.allowZoomingImages && maxOf(options.outWidth, options.outHeight) > DEEP_ZOOM_SIDE) {
                PhotoRubbleSupplier(2, rubble).invoke()
            }
        }

        @JvmStatic
        fun refreshDetails(rubble: PhotoRubble) {
            // This can run before onCreateView has set the binding, for example from onResume;
            // then it does nothing.
            if (rubble::binding.isInitialized) {
                DispatchCall(29, rubble, rubble.binding.photoDetails).invoke()
            }
        }

        /** The plain image, through Glide, into the zoomable view. */
        @JvmStatic
        fun loadPlainImage(rubble: PhotoRubble): Any {
            val file = File(rubble.medium.path)
            rubble.binding.gesturesView.visibility = View.VISIBLE
            rubble.binding.gifViewFrame.visibility = View.GONE
            Glide.with(rubble)
                .load(file)
                .signature(ObjectKey("${file.path}-${file.lastModified()}"))
                .listener(rubble.imageListener { rubble.binding.root.post(PhotoRubbleRunnable(2, rubble)) })
                .into(rubble.binding.gesturesView)
            return Unit
        }

        /** A GIF plays in its own view; one that cannot be read shows as a still image. */
        @JvmStatic
        fun loadGif(rubble: PhotoRubble): Any {
            // GifDrawable throws for a file it can't open. Any Throwable sends the medium to the
            // plain image loader instead.
            try {
                DispatchCall(28, rubble.binding, GifDrawable(rubble.medium.path)).invoke()
            } catch (e: Throwable) {
                PhotoRubbleSupplier(0, rubble).invoke()
            }
            return Unit
        }

        /** The tiled view, for zooming deep into a big image. */
        @JvmStatic
        fun loadDeepZoom(rubble: PhotoRubble): Any {
            val view = rubble.binding.subsamplingView
            // The tiles can zoom to 10x, well past the 4x cap of the gesture view.
            view.setMaxScale(10f)
            // The tiled view reads straight from the file, apart from Glide.
            view.setImage(ImageSource.uri(android.net.Uri.fromFile(File(rubble.medium.path))))
            view.visibility = View.VISIBLE
            // The tiled view takes the gesture view's place, and the gesture view is hidden.
            rubble.binding.gesturesView.visibility = View.GONE
            return Unit
        }

        /** The medium could not be read: the error shows instead. */
        @JvmStatic
        fun showLoadError(rubble: PhotoRubble): Any {
            // The flag is set even when the fragment is not added; the views are changed only when
            // it is.
            rubble.loadFailed = true
            if (rubble.isAdded) {
                rubble.binding.errorMessageHolder.errorMessage.text = rubble.getString(R.string.invalid_image_path, rubble.medium.path)
                rubble.binding.errorMessageHolder.root.visibility = View.VISIBLE
                rubble.binding.gesturesView.visibility = View.GONE
            }
            return Unit
        }

        /** A swipe down on an unzoomed photo closes the viewer, if allowed. */
        @JvmStatic
        fun onPhotoTouch(binding: PhotoRubbleBinding, rubble: PhotoRubble, view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> rubble.downY = event.rawY
                MotionEvent.ACTION_UP -> {
                    // "Zoomed" means more than 0.01 above the minimum zoom, which allows for
                    // rounding in the gesture state.
                    val zoomed = binding.gesturesView.controller.state.zoom > binding.gesturesView.controller.stateController.getMinZoom(binding.gesturesView.controller.state) + 0.01f
                    // The finger must travel down more than a quarter of the view's height: on a
                    // 2000-pixel view, more than 500 pixels.
                    if (rubble.requireContext().config.allowDownGesture && !zoomed && event.rawY - rubble.downY > view.height / 4) {
                        // This closes the whole activity, not just this page.
                        rubble.activity?.finish()
                    }
                }
            }
            // Returning false leaves the event to the gesture view, so zoom and pan keep working.
            return false
        }

        /** A vertical drag at the side sets the screen brightness, shown in percent. */
        @JvmStatic
        fun onBrightnessTouch(binding: PhotoRubbleBinding, rubble: PhotoRubble, view: View, event: MotionEvent): Boolean {
            // Without a window, such as when the fragment is detached, the touch is not consumed.
            val window = rubble.activity?.window ?: return false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    rubble.brightnessStartY = event.y
                    val current = window.attributes.screenBrightness
                    // A negative value means the window follows the system brightness, so the drag
                    // starts from 0.5.
                    rubble.brightnessStart = if (current < 0) 0.5f else current
                }
                MotionEvent.ACTION_MOVE -> {
                    val height = view.height.coerceAtLeast(1)
                    // Dragging the strip's full height changes brightness by 1: from 0.5, a drag
                    // up by half the height gives 1.0. coerceIn keeps the value between 0.01 and
                    // 1, so it never reaches 0.
                    val value = (rubble.brightnessStart + (rubble.brightnessStartY - event.y) / height).coerceIn(0.01f, 1f)
                    window.attributes = window.attributes.apply { screenBrightness = value }
                    binding.slideInfo.text = "${(value * 100).toInt()}%"
                    binding.slideInfo.visibility = View.VISIBLE
                    // A hide still pending from an earlier lift is dropped while the finger moves.
                    rubble.handler.removeCallbacksAndMessages(null)
                }
                // The percentage stays on screen for one second after the finger lifts or the
                // touch is cancelled.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> rubble.handler.postDelayed(PhotoRubbleRunnable(1, rubble), SLIDE_INFO_DELAY)
            }
            return true
        }

        private const val SLIDE_INFO_DELAY = 1000L

        /** A shot of the portrait stripe, lifted on, is shown. */
        @JvmStatic
        fun onPortraitStripeTouch(position: Int, converter: PortraitPhotosConverter, span: Int, view: View, event: MotionEvent): Boolean {
            // Only a lift on a valid position counts: with a span of 5, positions 0 to 4.
            if (event.actionMasked == MotionEvent.ACTION_UP && position in 0 until span) {
                converter.itemClick(position, event.x.toInt())
            }
            // Every touch is reported as handled, including lifts outside the range.
            return true
        }

        /** The side tap areas work only while the photo is not panned. */
        @JvmStatic
        fun onPositionChanged(rubble: PhotoRubble, binding: PhotoRubbleBinding, x: Float, y: Float): Any {
            // An offset within 1 pixel of zero on both axes counts as at rest, so tiny drift
            // doesn't disable the areas.
            val atRest = Math.abs(x) < 1f && Math.abs(y) < 1f
            // A detached fragment disables both areas instead of reading the config.
            val allowed = rubble.isAdded && rubble.requireContext().config.allowInstantChange
            binding.instantPrevItem.isEnabled = allowed && atRest
            binding.instantNextItem.isEnabled = allowed && atRest
            return Unit
        }

        @JvmStatic
        fun emptyAction(): Any = Unit

        @JvmStatic
        fun playGif(binding: PhotoRubbleBinding, drawable: GifDrawable) {
            // The animation plays in the zoomable view, so a GIF zooms like a photo
            binding.gifViewFrame.visibility = View.GONE
            binding.gesturesView.visibility = View.VISIBLE
            binding.gesturesView.setImageDrawable(drawable)
            drawable.start()
        }

        /** Fills the extended details of the photo, hidden in fullscreen when so set. */
        @JvmStatic
        fun showDetails(rubble: PhotoRubble, view: TextView) {
            if (rubble.isAdded) {
                // Nothing is filled once the fragment has left its activity.
                rubble.showExtendedDetails(view, rubble.medium, rubble.isFullscreen)
            }
        }

        /** Marks the picked shot in the portrait stripe. */
        @JvmStatic
        fun markPortraitShot(converter: PortraitPhotosConverter, position: Ref.IntRef) {
            converter.setCurrentPhoto(position.element)
        }
    }
}

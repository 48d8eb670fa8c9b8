/*
 * Sets up one home-screen widget before the launcher places it. The screen first sets a cancelled
 * result, reads the widget id from the launching intent, and closes at once when the id is
 * missing. The colour, opacity and folder-name settings start from the shared config and are kept
 * in fields; every change repaints the preview through updateColors and updateFolderName. Clicks
 * and dialog answers go to small listener objects built with this screen and a kind number, and
 * the companion holds a static handler for each. Picking a folder starts a background cover
 * lookup. Saving writes the settings to config and hands the widget to a background step; the
 * result turns OK only in onWidgetSaved, which also finishes the screen.
 */
package com.welbetor.gallery.pro.events

import gallery.dispatch.DispatchCall
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.welbetor.gallery.pro.R
import com.welbetor.gallery.pro.databinding.EventWidgetConfigBinding
import com.welbetor.gallery.pro.extensions.config
import com.welbetor.gallery.pro.extensions.directoryDao
import com.welbetor.gallery.pro.extensions.ensureBackgroundThread
import com.welbetor.gallery.pro.extensions.getCachedMedia
import com.welbetor.gallery.pro.extensions.widgetsDB
import com.welbetor.gallery.pro.poser.Medium
import com.welbetor.gallery.pro.poser.ThumbnailItem
import com.welbetor.gallery.pro.poser.Widget
import com.welbetor.gallery.pro.readme.PinDirectoryReadme
import com.welbetor.gallery.pro.santas.MyWidgetProvider
import com.welbetor.genralpart.extensions.applyColorFilter
import com.welbetor.genralpart.extensions.toast
import com.welbetor.genralpart.readme.PinColorReadme
import java.io.File

/**
 * Sets up one home-screen widget: the folder it shows (picked in PinDirectoryReadme), the
 * background colour and opacity, the text colour and whether the folder's name shows, all seen in
 * a live preview. Save stores the widget through WidgetsDao and draws it.
 */
class WidgetConfigureEvent : PlainEvent() {
    lateinit var binding: EventWidgetConfigBinding
    /**
     * Stays invalid only when the intent carries no id, and then onCreate finishes the screen
     * before anything else runs.
     */
    private var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * An empty path means no folder is chosen yet: saveConfig refuses to save, and the picker
     * label shows the select-folder prompt.
     */
    private var folderPath = ""
    /**
     * Only the RGB part of this colour is drawn; updateColors and saveConfig replace its alpha
     * with bgAlpha.
     */
    private var bgColor = 0
    /**
     * Opacity in the range 0 to 1, taken from the stored colour's alpha divided by 255, or from
     * the slider's percent divided by 100.
     */
    private var bgAlpha = 0f
    private var textColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventWidgetConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Leaving without saving cancels the widget
        setResult(RESULT_CANCELED)
        // Null extras fall through the elvis to the invalid id, so a launch without extras closes
        // the screen like a missing id.
        widgetId = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        val config = config
        bgColor = config.widgetBgColor
        // For example, a stored alpha of 128 gives 128 / 255 ≈ 0.502, and the slider then starts
        // at (0.502 * 100).toInt() = 50.
        bgAlpha = Color.alpha(bgColor) / 255f
        textColor = config.widgetTextColor
        // A maximum of 100 makes the progress a percentage, which onOpacityChanged divides by 100.
        binding.configBgSeekbar.max = 100
        // The progress is set before the listener is attached, so this first value does not fire
        // onProgressChanged.
        binding.configBgSeekbar.progress = (bgAlpha * 100).toInt()
        binding.configBgSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs for every change, including changes that fromUser marks as not made by the
                // user, and builds a new listener object each time.
                WidgetConfigureFunction(this@WidgetConfigureEvent, 0).invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The checkbox state must be set before updateFolderName runs below, because that method
        // reads it to decide whether the name shows.
        binding.folderPickerShowFolderName.isChecked = config.showWidgetFolderName

        binding.configSave.setOnClickListener(WidgetConfigureClickListener(this, 0))
        binding.configBgColor.setOnClickListener(WidgetConfigureClickListener(this, 1))
        binding.configTextColor.setOnClickListener(WidgetConfigureClickListener(this, 2))
        binding.folderPickerValue.setOnClickListener(WidgetConfigureClickListener(this, 3))
        binding.configImageHolder.setOnClickListener(WidgetConfigureClickListener(this, 4))
        binding.folderPickerShowFolderNameHolder.setOnClickListener(WidgetConfigureClickListener(this, 5))
        // The row and the checkbox share kind 5; onShowFolderNameClick toggles the box itself only
        // when the row was tapped, because a tap on the checkbox has already toggled it.
        binding.folderPickerShowFolderName.setOnClickListener(WidgetConfigureClickListener(this, 5))
        // On first paint the preview uses the config colours; folderPath is still empty, so the
        // label shows the prompt and the name stays hidden.
        updateColors()
        updateFolderName()
    }

    private fun pickFolder() {
        @Suppress("UNCHECKED_CAST")
        PinDirectoryReadme(this, folderPath, false, false, false, true, WidgetConfigureFunction(this, 1) as (String) -> Unit)
    }

    private fun updateColors() {
        // For example, bgAlpha 0.5 gives (0.5 * 255).toInt() = 127 as the alpha, combined with
        // bgColor's red, green and blue.
        val shownBg = Color.argb((bgAlpha * 255).toInt(), Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor))
        binding.configBgColor.applyColorFilter(shownBg)
        binding.configTextColor.applyColorFilter(textColor)
        binding.configFolderName.setTextColor(textColor)
        binding.configFolderName.setBackgroundColor(shownBg)
        binding.configImage.setBackgroundColor(shownBg)
    }

    private fun updateFolderName() {
        val name = if (folderPath.isEmpty()) "" else File(folderPath).name
        binding.folderPickerValue.text = if (folderPath.isEmpty()) getString(com.welbetor.genralpart.R.string.select_folder) else name
        binding.configFolderName.text = name
        // The name is hidden when the checkbox is off or no folder is chosen, so the preview never
        // shows an empty label.
        binding.configFolderName.visibility = if (binding.folderPickerShowFolderName.isChecked && name.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun saveConfig() {
        if (folderPath.isEmpty()) {
            toast(getString(com.welbetor.genralpart.R.string.select_folder))
            return
        }
        val config = config
        // Uses the same formula as updateColors, so the stored colour matches the preview.
        config.widgetBgColor = Color.argb((bgAlpha * 255).toInt(), Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor))
        config.widgetTextColor = textColor
        config.showWidgetFolderName = binding.folderPickerShowFolderName.isChecked
        val widget = Widget(null, widgetId, folderPath)
        // The write runs off the main thread; until onWidgetSaved runs, the result stays
        // cancelled.
        ensureBackgroundThread { DispatchCall(22, this, widget).invoke() }
    }

    companion object {
        /** Save. */
        @JvmStatic
        fun onSaveClick(event: WidgetConfigureEvent, view: View) {
            event.saveConfig()
        }

        /** The background colour. */
        @JvmStatic
        fun onBackgroundColorClick(event: WidgetConfigureEvent, view: View) {
            @Suppress("UNCHECKED_CAST")
            PinColorReadme(event, event.bgColor or 0xFF000000.toInt(), WidgetConfigureBiFunction(event, 0) as (Boolean, Int) -> Unit)
        }

        /** The text colour. */
        @JvmStatic
        fun onTextColorClick(event: WidgetConfigureEvent, view: View) {
            @Suppress("UNCHECKED_CAST")
            PinColorReadme(event, event.textColor, WidgetConfigureBiFunction(event, 1) as (Boolean, Int) -> Unit)
        }

        /** The folder's name: pick the folder. */
        @JvmStatic
        fun onFolderNameClick(event: WidgetConfigureEvent, view: View) {
            event.pickFolder()
        }

        /** The preview: pick the folder too. */
        @JvmStatic
        fun onPreviewClick(event: WidgetConfigureEvent, view: View) {
            event.pickFolder()
        }

        /** Show or hide the folder's name. */
        @JvmStatic
        fun onShowFolderNameClick(event: WidgetConfigureEvent, view: View) {
            // A tap on the row toggles the box here; a tap on the box itself has already changed
            // its state.
            if (view != event.binding.folderPickerShowFolderName) {
                event.binding.folderPickerShowFolderName.toggle()
            }
            event.updateFolderName()
        }

        @JvmStatic
        fun onBackgroundColorPicked(event: WidgetConfigureEvent, wasPositivePressed: Boolean, color: Int): Any {
            // A cancelled dialog leaves the colour and the preview unchanged.
            if (wasPositivePressed) {
                event.bgColor = color
                event.updateColors()
            }
            return Unit
        }

        @JvmStatic
        fun onTextColorPicked(event: WidgetConfigureEvent, wasPositivePressed: Boolean, color: Int): Any {
            if (wasPositivePressed) {
                event.textColor = color
                event.updateColors()
            }
            return Unit
        }

        /** The opacity slider, in percent. */
        @JvmStatic
        fun onOpacityChanged(event: WidgetConfigureEvent, progress: Int): Any {
            // For example, progress 75 gives bgAlpha 0.75; updateColors then turns that into an
            // alpha of 191.
            event.bgAlpha = progress / 100f
            event.updateColors()
            return Unit
        }

        /** A folder was picked: its name shows and its cover is looked up. */
        @JvmStatic
        fun onFolderPicked(event: WidgetConfigureEvent, path: String): Any {
            event.folderPath = path
            event.updateFolderName()
            // The label updates at once, on this thread, while the cover search runs in the
            // background with the picked path.
            ensureBackgroundThread { DispatchCall(23, event, path).invoke() }
            return Unit
        }

        /** The folder's cached media, when it has no cached cover: the first one is the cover. */
        @JvmStatic
        fun onFolderMediaLoaded(event: WidgetConfigureEvent, items: ArrayList<*>): Any {
            // Only Medium entries count; with none in the list nothing is posted, and the preview
            // keeps its old image.
            val cover = items.filterIsInstance<Medium>().firstOrNull() ?: return Unit
            event.runOnUiThread(WidgetConfigureStringRunner(event, cover.path, 0))
            return Unit
        }

        /** The cover shows in the preview. */
        @JvmStatic
        fun showCover(event: WidgetConfigureEvent, path: String) {
            // The cover can arrive after the screen has closed, and Glide refuses to start a load
            // for a destroyed activity.
            if (!event.isDestroyed) {
                Glide.with(event).load(File(path)).centerCrop().into(event.binding.configImage)
            }
        }

        /** The widget is stored and drawn: the launcher is told it may place it. */
        @JvmStatic
        fun onWidgetSaved(event: WidgetConfigureEvent, path: String) {
            // An OK result that carries the widget id lets the launcher keep the widget; the path
            // argument is not used here.
            event.setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, event.widgetId))
            event.finish()
        }

        /** Background: the widget goes to the database, then it is drawn. */
        @JvmStatic
        fun saveWidget(event: WidgetConfigureEvent, widget: Widget): Any {
            // insertOrUpdate means that configuring the same widget again replaces its stored row
            // instead of adding a second one.
            event.widgetsDB.insertOrUpdate(widget)
            DispatchCall(0, intArrayOf(widget.widgetId), event).invoke()
            event.runOnUiThread(WidgetConfigureStringRunner(event, widget.folderPath, 1))
            return Unit
        }

        /** Background: the folder's cover, from the folder cache, else from its cached media. */
        @JvmStatic
        fun findCover(event: WidgetConfigureEvent, path: String): Any {
            // Scans every cached folder for an exact match on the path and takes its tmb value.
            val cover = event.directoryDao.getAll().firstOrNull { it.path == path }?.tmb
            // A null or empty thumbnail falls back to scanning the folder's cached media.
            if (!cover.isNullOrEmpty()) {
                event.runOnUiThread(WidgetConfigureStringRunner(event, cover, 0))
            } else {
                @Suppress("UNCHECKED_CAST")
                event.getCachedMedia(path, callback = WidgetConfigureFunction(event, 2) as (ArrayList<ThumbnailItem>) -> Unit)
            }
            return Unit
        }
    }
}

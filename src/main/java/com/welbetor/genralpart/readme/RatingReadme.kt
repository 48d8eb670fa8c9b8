/*
 * Shows a five-star rating dialog as soon as a RatingReadme is constructed, and tints its panel,
 * button and text from the activity's colors. Each star tap repaints the stars up to the tapped
 * one as filled and records in the rate field whether all five were picked. onRateButtonClick
 * reads that field. Five stars sends the user to the rate-us destination; fewer dismisses the
 * dialog and opens the OpinionEvent activity. Both paths mark the app as rated in the base config.
 */
package com.welbetor.genralpart.readme

import app.dispatch.ClickDispatcher
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.welbetor.genralpart.R
import com.welbetor.genralpart.databinding.ReadmeRatingBinding
import com.welbetor.genralpart.events.OpinionEvent
import com.welbetor.genralpart.extensions.getBaseConfig
import com.welbetor.genralpart.extensions.getProperBackgroundColor
import com.welbetor.genralpart.extensions.getProperPrimaryColor
import com.welbetor.genralpart.extensions.getProperTextColor
import com.welbetor.genralpart.extensions.redirectToRateUs

class RatingReadme(val activity: Activity) {

    private var rateDialog: Dialog
    /**
     * Only selectFiveStars sets this to true, and every other star choice resets it, so tapping
     * five stars then three leaves it false.
     */
    var rate = false 

    init {
        rateDialog = Dialog(activity!!)
        // This local binding shadows the rate field inside init, which is why the select methods
        // write the field as this.rate.
        val rate =  ReadmeRatingBinding.inflate(activity.layoutInflater, null, false)
        rateDialog.setContentView(rate.root)
        // The width fills the screen and the height fits the content, and the transparent window
        // background lets the tinted panel drawable set what is visible.
        rateDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        rateDialog.setCancelable(true)
        rateDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        rate.rlMain.background = changeColor(activity.getProperBackgroundColor())
        rate.txtRate.background = changeColor(activity.getProperPrimaryColor())
        rate.txtRateUs.setTextColor(activity.getProperTextColor())


        // Star taps only repaint the stars and update the field; nothing is submitted until
        // onRateButtonClick runs.
        rate.rateStar1.setOnClickListener { selectOneStar(rate) }
        rate.rateStar2.setOnClickListener { selectTwoStars(rate) }
        rate.rateStar3.setOnClickListener { selectThreeStars(rate) }
        rate.rateStar4.setOnClickListener { selectFourStars(rate) }
        rate.rateStar5.setOnClickListener { selectFiveStars(rate) }

        rate.txtRate.setOnClickListener(ClickDispatcher(this, 8))

        // Showing the dialog here means that constructing a RatingReadme is enough to display it.
        rateDialog.show()
    }

    /**
     * Fills star 1 and clears stars 2 to 5. Each following method fills one more star with the
     * same pattern.
     */
    private fun selectOneStar(rate: ReadmeRatingBinding){
        rate.rateStar1.setImageResource(R.drawable.rate_fill)
        rate.rateStar2.setImageResource(R.drawable.rate)
        rate.rateStar3.setImageResource(R.drawable.rate)
        rate.rateStar4.setImageResource(R.drawable.rate)
        rate.rateStar5.setImageResource(R.drawable.rate)
        this.rate = false
    }

    private fun selectTwoStars(rate: ReadmeRatingBinding){
        rate.rateStar1.setImageResource(R.drawable.rate_fill)
        rate.rateStar2.setImageResource(R.drawable.rate_fill)
        rate.rateStar3.setImageResource(R.drawable.rate)
        rate.rateStar4.setImageResource(R.drawable.rate)
        rate.rateStar5.setImageResource(R.drawable.rate)
        this.rate = false
    }

    private fun selectThreeStars(rate: ReadmeRatingBinding){
        rate.rateStar1.setImageResource(R.drawable.rate_fill)
        rate.rateStar2.setImageResource(R.drawable.rate_fill)
        rate.rateStar3.setImageResource(R.drawable.rate_fill)
        rate.rateStar4.setImageResource(R.drawable.rate)
        rate.rateStar5.setImageResource(R.drawable.rate)
        this.rate = false
    }

    private fun selectFourStars(rate: ReadmeRatingBinding){
        rate.rateStar1.setImageResource(R.drawable.rate_fill)
        rate.rateStar2.setImageResource(R.drawable.rate_fill)
        rate.rateStar3.setImageResource(R.drawable.rate_fill)
        rate.rateStar4.setImageResource(R.drawable.rate_fill)
        rate.rateStar5.setImageResource(R.drawable.rate)
        this.rate = false
    }

    private fun selectFiveStars(rate: ReadmeRatingBinding){
        rate.rateStar1.setImageResource(R.drawable.rate_fill)
        rate.rateStar2.setImageResource(R.drawable.rate_fill)
        rate.rateStar3.setImageResource(R.drawable.rate_fill)
        rate.rateStar4.setImageResource(R.drawable.rate_fill)
        rate.rateStar5.setImageResource(R.drawable.rate_fill)
        this.rate = true
    }

    /**
     * With rate true, the rate-us redirect opens and the dialog closes without the feedback
     * screen. Otherwise the dialog closes and OpinionEvent opens. wasAppRated becomes true on both
     * paths.
     */
    fun onRateButtonClick(){
        if (rate){
            activity.redirectToRateUs()
            dialogCancelled(false)
        }
        else{
            dialogCancelled(true)
        }
        activity.getBaseConfig().wasAppRated = true
    }

    /**
     * Loads btn_bg fresh on each call. If it is a LayerDrawable, only the item_btn_bg layer is
     * recolored with SRC_IN, which keeps its shape and replaces its color. Any other drawable type
     * comes back untinted, and the result may be null.
     */
    private fun changeColor(colr: Int): Drawable? {
        val requiredDrawable= ResourcesCompat.getDrawable(activity!!.resources,R.drawable.btn_bg,activity!!.theme)

        if(requiredDrawable is LayerDrawable){
            val itemdrawable=requiredDrawable.findDrawableByLayerId(R.id.item_btn_bg)
            // mutate gives this layer its own state, so the panel and button can each load btn_bg
            // and keep different colors.
            itemdrawable.mutate().setColorFilter(colr, PorterDuff.Mode.SRC_IN)
        }
        return requiredDrawable
    }

    /**
     * true opens OpinionEvent after the dismiss; false only dismisses.
     */
    private fun dialogCancelled(rateaplication: Boolean) {
        rateDialog.dismiss()
        if (!rateaplication){
            return
        }
        activity.startActivity(Intent(activity, OpinionEvent::class.java))
        activity.getBaseConfig().wasAppRated = true
    }
}

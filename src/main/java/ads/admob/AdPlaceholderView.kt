/*
 * A FrameLayout that holds a ShimmerFrameLayout, and inside it a plain view in the base colour,
 * both filling their parent. The colours come from the night mode in force when the view is built.
 * Binding exposes the root and the shimmer layout to callers, and setCustomHeight gives the view a
 * fixed height at full width.
 */
package ads.admob

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.welbetor.gallery.pro.R

/** The shimmering box that keeps an ad's place while it loads. */
class AdPlaceholderView(context: Context) : FrameLayout(context) {

    class Binding(private val root: AdPlaceholderView, val shimmerLayout: ShimmerFrameLayout) : ViewBinding {
        override fun getRoot(): View = root
    }

    val binding: Binding

    init {
        // Night mode is read only here, so a view that already exists keeps its colours after a
        // theme change.
        val night = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val background = ContextCompat.getColor(context, if (night) R.color.ad_placeholder_background_dark else R.color.ad_placeholder_background_light)
        val shimmer = ContextCompat.getColor(context, if (night) R.color.ad_placeholder_shimmer_dark else R.color.ad_placeholder_shimmer_light)
        val shimmerLayout = ShimmerFrameLayout(context)
        shimmerLayout.setShimmer(
            Shimmer.ColorHighlightBuilder().setBaseColor(background).setHighlightColor(shimmer).build()
        )
        // The plain child gives the shimmer a surface in the base colour to sweep its highlight
        // over.
        shimmerLayout.addView(View(context).apply { setBackgroundColor(background) }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(shimmerLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding = Binding(this, shimmerLayout)
    }

    /** The height the ad will take, so the content does not jump when it arrives. */
    fun setCustomHeight(height: Int) {
        // This is a new plain ViewGroup.LayoutParams, not the parent's own type, so margins or
        // gravity set earlier are dropped; the height is in pixels.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }
}

/*
 * A fragment that loads one native ad into a TemplateView each time its view is created, with a
 * loader shown until the ad arrives or fails. The ad unit id comes from RemoteConfigManager. On
 * failure it tells the host through adFailed, passing itself, but only when the host is a
 * LookEvent.
 */
package com.welbetor.gallery.pro.rubble

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.welbetor.gallery.pro.databinding.RubbleAdBinding
import com.welbetor.gallery.pro.events.LookEvent
import com.welbetor.gallery.pro.util.RemoteConfigManager

/** A full-screen native ad page between media; with no ad to show, the viewer drops the page. */
class AdRubble : Fragment() {
    lateinit var binding: RubbleAdBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RubbleAdBinding.inflate(inflater, container, false)
        // The loader stays visible until one of the two callbacks below answers.
        binding.loaderAd.visibility = View.VISIBLE
        val template = TemplateView(requireContext(), null)
        binding.containerAd.addView(template)
        AdLoader.Builder(requireContext(), RemoteConfigManager.fullscreenNativeAdId)
            .forNativeAd { ad ->
                if (isAdded) {
                    binding.loaderAd.visibility = View.GONE
                    template.setNativeAd(ad)
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A detached fragment tells no one. The safe cast gives null for a host that
                    // is not a LookEvent, so that host is never told either.
                    if (isAdded) {
                        binding.loaderAd.visibility = View.GONE
                        (activity as? LookEvent)?.adFailed(this@AdRubble)
                    }
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
        return binding.root
    }
}

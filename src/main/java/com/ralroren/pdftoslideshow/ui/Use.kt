/*
 * Shows a screen with a back button and, unless the user has an active subscription, a banner ad.
 * The subscription flag is the "status" boolean written by Splash through SubscribePerefrences;
 * when it is true, all ad views are hidden and no ad objects are created. Otherwise an AdMob
 * adaptive banner is built once its container is laid out, and if that banner fails to load, a
 * Facebook banner takes its place in a separate container. The lifecycle overrides pause, resume
 * and destroy whichever banners exist, using the same flag.
 */
package com.ralroren.pdftoslideshow.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.databinding.UseBinding
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences

class Use : AppCompatActivity() {

    val binding by lazy {
        UseBinding.inflate(layoutInflater)
    }
    /**
     * Created only in the posted block in onCreate; stays null when subscribed or before layout
     * runs.
     */
    var admobBanner: com.google.android.gms.ads.AdView? = null
    /**
     * Created only after the AdMob banner fails to load.
     */
    var adView: com.facebook.ads.AdView? = null
    /**
     * Read once in onCreate; true means subscribed, and the lifecycle methods then skip all ad
     * handling.
     */
    var adsstatus: Boolean = false

    override fun onDestroy() {
        // The null checks cover destruction before the posted block runs, or when the fallback
        // never ran.
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.destroy()
            }
            if (adView != null) {
                adView!!.destroy()
            }
        }
        super.onDestroy()


    }

    /**
     * Only the AdMob banner is paused and resumed; the Facebook view gets no such calls.
     */
    override fun onPause() {
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.pause()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.resume()
            }

        }
    }

    /**
     * Converts the container width to dp for an adaptive banner. An unmeasured container reports
     * 0, so the full screen width is used instead. Example: 1080 px at density 2.75 gives 392.7,
     * truncated to 392 dp.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.adViewContainer.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        window.navigationBarColor =
            ResourcesCompat.getColor(resources, R.color.purple_200, null)
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        }

        SubscribePerefrences.init(this)

        // Defaults to false, so a missing flag means ads are shown.
        adsstatus = SubscribePerefrences.readbool("status", false)!!
        if(adsstatus) {
            binding.txtads.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
            binding.bannerContainer.visibility = View.GONE
        } else {
            MobileAds.initialize(this) {}
            // Posting waits until the container is laid out, so adSize can read its real width
            // rather than 0.
            binding.adViewContainer.post {

                admobBanner = com.google.android.gms.ads.AdView(this@Use)
                admobBanner!!.adUnitId = resources.getString(R.string.admobbanner)
                // Clearing first keeps the container holding only this banner.
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(admobBanner)
                // Get the adaptive banner size.
                val adSize = adSize
                // Set the adSize on the banner view.
                admobBanner!!.setAdSize(adSize)
                // Create an ad request for the admobBanner view.
                val adRequest = AdRequest.Builder().build()
                // Start loading the ad in the background.
                admobBanner!!.loadAd(adRequest)
                // txtads is hidden in every outcome; only the AdMob and Facebook containers swap
                // visibility.
                admobBanner!!.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        binding.txtads.visibility = View.GONE
                        binding.adViewContainer.visibility = View.VISIBLE
                        binding.bannerContainer.visibility = View.GONE
                    }

                    override fun onAdClosed() {}
                    // The Facebook container becomes visible at once, before its own 50dp-high
                    // banner has loaded.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                        binding.txtads.visibility = View.GONE
                        binding.adViewContainer.visibility = View.GONE
                        binding.bannerContainer.visibility = View.VISIBLE
                        // Instantiate an AdView view.
                        adView = AdView(
                            this@Use,
                            resources.getString(R.string.facebookbanner),
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50
                        )
                        // Find the Ad Container
                        binding.bannerContainer.addView(adView)
                        // Request an ad
                        adView!!.loadAd(
                            adView!!.buildLoadAdConfig()
                                .withAdListener(object : com.facebook.ads.AdListener {
                                    // Errors leave the views unchanged, so the Facebook container
                                    // stays visible but empty.
                                    override fun onError(
                                        ad: Ad,
                                        adError: AdError
                                    ) {
                                        // Banner failed to load;
                                    }

                                    // Repeats the state already set when the AdMob banner failed.
                                    override fun onAdLoaded(ad: Ad) {
                                        binding.txtads.visibility = View.GONE
                                        binding.adViewContainer.visibility = View.GONE
                                        binding.bannerContainer.visibility = View.VISIBLE
                                        // Banner ad is loaded
                                    }

                                    override fun onAdClicked(ad: Ad) {
                                        // Banner ad is clicked
                                    }

                                    override fun onLoggingImpression(ad: Ad) {
                                        // Banner ad impression is logged
                                    }
                                }).build()
                        )
                    }

                }
            }
        }

        // Finishing triggers onDestroy, which releases any banners that were created.
        binding.back.setOnClickListener {

            finish()


        }
    }
}

/*
 * Plays the video whose path arrives in the "paths" intent extra, lets the user share it or open
 * it in editing screens, and shows ads unless a stored "status" flag is true. onCreate reads that
 * flag into adsstatus, and the flag then decides whether banners are built, whether an
 * interstitial is preloaded, whether banners follow pause/resume/destroy, and how leaving the
 * screen works. The AdMob banner is built after its container is laid out, so the container's
 * width can size an adaptive banner; if it fails, a Facebook banner fills a second container.
 * Without the flag, leaving goes through admobIntrestial, which shows the preloaded interstitial
 * before closing, or closes at once.
 */
package com.ralroren.pdftoslideshow.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.facebook.ads.Ad
import com.facebook.ads.AdView
import com.facebook.ads.AdSize as FAN_AdSize
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.databinding.PlayBinding
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import com.ralroren.pdftoslideshow.watermark.screen.AddIconGiftoVideo
import java.io.File

class Play : AppCompatActivity() {

    /**
     * Facebook banner, created only in the AdMob banner's failure callback, so it stays null when
     * AdMob loads.
     */
    var adView: AdView? = null
    /**
     * Built inside the post block in onCreate, so it is null until layout has run; onResume and
     * onPause check for that.
     */
    var admobBanner: com.google.android.gms.ads.AdView? = null
    /**
     * Filled by the load callbacks and cleared when an ad shows or fails to load, so a non-null
     * value means an unshown ad is ready.
     */
    var intrestial: InterstitialAd? = null

    /**
     * With a ready ad, the screen stays open until the ad is dismissed or fails to show; that
     * handler loads a new ad, then stops the video and finishes. With no ad, it starts a load and
     * finishes at once, so that load only refills the field of an activity that is already
     * closing.
     */
    fun admobIntrestial() {
        val adRequest = AdRequest.Builder().build()

        if (intrestial != null) {

            intrestial!!.show(this)
            intrestial!!.fullScreenContentCallback = object : FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() {
                    InterstitialAd.load(this@Play,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                intrestial = interstitialAd
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                intrestial = null
                            }
                        })
                    // The catch still calls finish, so a player that throws on stop cannot keep
                    // the screen open.
                    try {
                        binding.videoview.stop()
                        finish()
                    }catch (ex : Exception){
                        finish()
                    }

                }

                // An ad that cannot show is replaced, and the screen closes as on dismissal.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onAdDismissedFullScreenContent()
                }

                // Clearing the field as soon as the ad shows means a later call takes the else
                // branch instead of showing the same ad object again.
                override fun onAdShowedFullScreenContent() {
                    intrestial = null
                }
            }

        } else {
            InterstitialAd.load(this,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        intrestial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        intrestial = null
                    }
                })
            try {
                binding.videoview.stop()
                finish()
            }catch (ex : Exception){
                finish()
            }
        }

    }

    /**
     * Lazy, so setContentView and every later view access share one inflated binding.
     */
    val binding : PlayBinding by lazy {
        PlayBinding.inflate(layoutInflater)
    }

    var videoPath: String? = null
    var uri: Uri?= null
    /**
     * True means the user has ads turned off; it stays false until onCreate reads the stored flag.
     */
    var adsstatus  = false

    /**
     * Converts the container width from pixels to dp. Example: 1080 px at density 2.75 gives
     * 392.7, truncated to 392 dp. A width of 0, as before layout, falls back to the full screen
     * width.
     */
    private fun getAdSize(): AdSize {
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


        window.navigationBarColor = resources.getColor(R.color.purple_200)
        // statusBarColor only takes effect with the system-bar-backgrounds flag set and the
        // translucent-status flag cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // finally change the color
        window.statusBarColor = resources.getColor(R.color.purple_200);


        // The same string is used as a Uri for playback and as a file path for sharing and for the
        // editing screens.
        videoPath = intent.getStringExtra("paths")
        uri = Uri.parse(videoPath)
        binding.videoview.setMedia(uri)

        // Playback starts only once the player reports that it is prepared.
        binding.videoview.setOnPreparedListener {
            binding.videoview.start()
        }

        binding.rellsharevideo.setOnClickListener {
            // The authority must match a declared FileProvider, and the file must lie under its
            // configured paths, or getUriForFile throws IllegalArgumentException.
            val uri  : Uri = FileProvider.getUriForFile(this@Play,
                applicationContext.packageName + ".provider",
                File(videoPath))
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "video/*"
            share.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(share, "Share video")) }

        // Same exit path as onBackPressed.
        binding.imageback.setOnClickListener {
            if (adsstatus){
               try {
                   binding.videoview.stop()
                   finish()
               }catch (ex : Exception){
                   finish()
               }
            }else{
                admobIntrestial()
            }

        }


        // init has to run before readbool; the default false means ads are on when nothing is
        // stored.
        SubscribePerefrences.init(this@Play)
        adsstatus = SubscribePerefrences.readbool("status", false)!!
        if (adsstatus) {
            binding.txtads.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
            binding.bannerContainer.visibility = View.GONE

        } else {

            // The empty callback means the banner load below does not wait for initialization to
            // finish.
            MobileAds.initialize(this@Play) {}
            // Deferred until the container has been laid out, so getAdSize can read its real width
            // instead of 0.
            binding.adViewContainer.post {

                admobBanner  = com.google.android.gms.ads.AdView(this@Play)
                admobBanner!!.adUnitId = getString(R.string.admobbanner)
                // Removing old children keeps at most one banner in the container.
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(admobBanner)
                val adSize = getAdSize()
                admobBanner!!.setAdSize(adSize)
                val request = AdRequest.Builder().build()
                admobBanner!!.loadAd(request)

                admobBanner!!.adListener =  object : AdListener() {

                    // On success only the AdMob container is visible; the txtads placeholder and
                    // the fallback container are hidden.
                    override fun onAdLoaded() {
                        binding.txtads.visibility = View.GONE
                        binding.adViewContainer.visibility = View.VISIBLE
                        binding.bannerContainer.visibility = View.GONE
                    }

                    // The containers are swapped before the Facebook load starts, so the fallback
                    // container is visible even while it is still empty.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        binding.txtads.visibility = View.GONE
                        binding.adViewContainer.visibility = View.GONE
                        binding.bannerContainer.visibility = View.VISIBLE

                        // AdMob banner failed, fall back to a Facebook banner
                        adView = AdView(this@Play, resources.getString(R.string.facebookbanner), FAN_AdSize.BANNER_HEIGHT_50)
                        binding.bannerContainer.addView(adView)
                        val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                            // A Facebook error changes no visibility, so the empty fallback
                            // container stays shown.
                            override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {

                            }

                            override fun onAdLoaded(ad: Ad) {
                                binding.txtads.visibility = View.GONE
                                binding.adViewContainer.visibility = View.GONE
                                binding.bannerContainer.visibility = View.VISIBLE
                            }

                            override fun onAdClicked(ad: Ad) {

                            }

                            override fun onLoggingImpression(ad: Ad) {
                            }
                        }

                        var adConfig = adView!!.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build()

                        adView!!.loadAd(adConfig)
                    }

                    override fun onAdClosed() {

                    }
                }

            }

        }



        // Preloads an interstitial so that the first back press can show it; admobIntrestial's
        // callbacks handle later reloads.
        if (!adsstatus){
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this@Play,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        intrestial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        intrestial = null
                    }
                })
        }


        // Both editing screens get the video path under the "songs" extra.
        binding.addgif.setOnClickListener {
            var addIconGiftoVideo = Intent(this@Play,AddIconGiftoVideo::class.java)
            addIconGiftoVideo.putExtra("songs",videoPath)
            startActivity(addIconGiftoVideo)
        }

        binding.addaudio.setOnClickListener {
            var addaudioscreen = Intent(this@Play,AddAudio::class.java)
            addaudioscreen.putExtra("songs",videoPath)
            startActivity(addaudioscreen)
        }
    }


    /**
     * Banner lifecycle calls run only when ads are on and the banner has been created.
     */
    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.resume()
            }
        }
    }

    override fun onPause() {
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.pause()
            }
        }
        super.onPause()
        // The video is paused after the superclass call and after the banner pause.
        binding.videoview.pause()
    }

    /**
     * adView is still null if the Facebook fallback never ran; the ?. operator skips it then.
     */
    override fun onDestroy() {
        if (!adsstatus) {

                admobBanner?.destroy()
                adView?.destroy()
        }
        super.onDestroy()
        binding.videoview.stop()

    }

    /**
     * With ads on, back goes through admobIntrestial, which may show an interstitial before the
     * screen closes.
     */
    override fun onBackPressed() {
        if (adsstatus) {
            try {
                binding.videoview.stop()
                finish()

            } catch (ex: Exception) {
                finish()
            }
        } else {
            admobIntrestial()
        }


    }
}

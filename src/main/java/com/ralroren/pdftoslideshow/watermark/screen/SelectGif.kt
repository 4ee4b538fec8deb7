/*
 * Lets the user pick a GIF from the device's shared media, and shows a banner ad unless the stored
 * "status" flag is true. onCreate reads that flag once into adsstatus, which then gates every ad
 * lifecycle call. When ads are off, it hides all ad containers. Otherwise it starts an AdMob
 * banner once the container is laid out, and if that load fails it falls back to an Audience
 * Network banner. It then queries MediaStore for GIF paths, newest first, and hands them to
 * SelectGifAdapter in a three-column grid, which returns the chosen path as this activity's
 * result.
 */
package com.ralroren.pdftoslideshow.watermark.screen

import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.databinding.SelectgifBinding
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import com.ralroren.pdftoslideshow.watermark.adapter.SelectGifAdapter

import java.util.ArrayList

class SelectGif : AppCompatActivity() {

    /**
     * Inflated lazily on first access; setContentView in onCreate is the first use, and all later
     * reads share this same binding.
     */
    val mainbinding: SelectgifBinding by lazy {
        SelectgifBinding.inflate(layoutInflater)
    }

    /**
     * Audience Network fallback banner, created only inside the AdMob failure callback, so it
     * stays null whenever AdMob succeeds or ads are off.
     */
    var adView: com.facebook.ads.AdView? = null

    /**
     * Copied from the "status" preference in onCreate. When true, no ad view is created and the
     * lifecycle overrides skip all ad calls.
     */
    var adsstatus = false

    /**
     * AdMob banner, assigned inside a posted runnable, so it can still be null when early
     * lifecycle callbacks run; this is why those callbacks check it.
     */
    var mAdView: com.google.android.gms.ads.AdView? = null

    /**
     * Converts the container width from pixels to dp for the adaptive banner API. For example,
     * 1080 px at density 2.75 gives 392 dp after truncation.
     */
    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()

        display.getMetrics(outMetrics)

        val densityValue = outMetrics.density

        var adWidthPixels = mainbinding.adViewContainer.width.toFloat()

        // If not initialized yet
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / densityValue).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Destroys only the ad views that were actually created; when adsstatus is true, neither
     * exists.
     */
    override fun onDestroy() {

        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.destroy()
            }

            if (adView != null) {
                adView!!.destroy()
            }
        }
        super.onDestroy()
    }

    /**
     * Only the AdMob banner is paused and resumed; the Audience Network banner gets no pause or
     * resume call.
     */
    override fun onPause() {
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.pause()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.resume()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainbinding.root)
        window.navigationBarColor = resources.getColor(R.color.purple_200)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.purple_200)

        // Preferences must be initialized before readbool is called. "status" defaults to false,
        // so a missing value means ads are shown.
        SubscribePerefrences.init(this@SelectGif)
        adsstatus = SubscribePerefrences.readbool("status",false)!!

        if (adsstatus){
            mainbinding.adstxt.visibility = View.GONE
            mainbinding.adViewContainer.visibility = View.GONE
            mainbinding.bannerContainer.visibility = View.GONE
        }else{
            MobileAds.initialize(this@SelectGif) {}

            // Posting delays the ad setup until the container has been laid out, so getAdSize can
            // read the container's real width instead of 0.
            mainbinding.adViewContainer.post {
                mAdView = com.google.android.gms.ads.AdView(this@SelectGif)
                mAdView!!.adUnitId = getString(R.string.admobbanner)
                // Clears the container so that this banner is its only child.
                mainbinding.adViewContainer.removeAllViews()
                mainbinding.adViewContainer.addView(mAdView)
                val adSize = getAdSize()
                // The size is set before loadAd, because an AdMob AdView needs a size before it
                // can load.
                mAdView!!.setAdSize(adSize)
                val adRequest = AdRequest.Builder().build()
                mAdView!!.loadAd(adRequest)

                mAdView!!.adListener = object : com.google.android.gms.ads.AdListener() {
                    // On success the AdMob container is shown and the fallback container hidden;
                    // adstxt is hidden whatever the outcome.
                    override fun onAdLoaded() {
                        mainbinding.adstxt.visibility = View.GONE
                        mainbinding.adViewContainer.visibility = View.VISIBLE
                        mainbinding.bannerContainer.visibility = View.GONE
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Code to be executed when an ad request fails.

                        mainbinding.adstxt.visibility = View.GONE
                        mainbinding.adViewContainer.visibility = View.GONE
                        mainbinding.bannerContainer.visibility = View.VISIBLE

                        // The fallback banner is created and added to bannerContainer only after
                        // AdMob reports a failure.
                        adView = com.facebook.ads.AdView(
                            this@SelectGif,
                            resources.getString(R.string.facebookbanner),
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50
                        )
                        mainbinding.bannerContainer.addView(adView)
                        val adListener: com.facebook.ads.AdListener =
                            object : com.facebook.ads.AdListener {
                                // Audience Network errors are ignored, which leaves
                                // bannerContainer visible but empty.
                                override fun onError(ad: Ad, adError: AdError) {}
                                override fun onAdLoaded(ad: Ad) {
                                    mainbinding.adstxt.visibility = View.GONE
                                    mainbinding.adViewContainer.visibility = View.GONE
                                    mainbinding.bannerContainer.visibility = View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad) {}
                                override fun onLoggingImpression(ad: Ad) {}
                            }
                        adView!!.loadAd(
                            adView!!.buildLoadAdConfig().withAdListener(adListener).build()
                        )
                    }

                    override fun onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }

                    override fun onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    override fun onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }
                }
            }
        }

        mainbinding.rvAudiosFiles.hasFixedSize()
        // Lays the thumbnails out in three columns.
        mainbinding.rvAudiosFiles.layoutManager = GridLayoutManager(this, 3)

        // Get the list of .gif file paths
        val gifFiles = getGifFilePaths()

        // Pass the list to the adapter
        val adapter = SelectGifAdapter(gifFiles, this)

        mainbinding.rvAudiosFiles.adapter = adapter

    }

    /**
     * Queries the DATA column, which holds the file path, for images whose MIME type is exactly
     * image/gif, sorted newest DATE_TAKEN first. A null cursor yields an empty list.
     */
    private fun getGifFilePaths(): ArrayList<String> {
        val gifFilePaths = ArrayList<String>()

        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val selection = MediaStore.Images.Media.MIME_TYPE + "=?"
        val selectionArgs = arrayOf("image/gif")

        val sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC"

        val queryUri = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )

        // use closes the cursor even if reading a row throws.
        queryUri?.use { cursor ->
            while (cursor.moveToNext()) {
                // Looked up on every row; it throws if the DATA column is missing from the cursor.
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val path = cursor.getString(columnIndex)
                gifFilePaths.add(path)
            }
        }

        return gifFilePaths
    }
}

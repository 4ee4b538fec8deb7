/*
 * Shows every image path from the device's external media store in a three-column grid, newest
 * first by date taken, handed to SelectImagesAdapter. Unless the "status" flag read from
 * SubscribePerefrences is true, it also shows a banner ad. An AdMob adaptive banner is built once
 * the container has been laid out. If that banner fails to load, a Facebook banner is created in a
 * second container. The lifecycle overrides pause, resume and destroy the ad views only when that
 * flag is false, which matches when they can exist.
 */
package com.ralroren.pdftoslideshow.watermark.screen

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.databinding.SelectimageBinding
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import com.ralroren.pdftoslideshow.watermark.adapter.SelectImagesAdapter

class SelectImage : AppCompatActivity() {
    /**
     * AdMob banner; it stays null until the runnable posted in onCreate runs, so every lifecycle
     * call checks it first.
     */
    var mAdView: com.google.android.gms.ads.AdView? = null

    /**
     * Facebook banner, created only inside the AdMob failure callback.
     */
    var adView: com.facebook.ads.AdView?=null
    var imagesAdapter: SelectImagesAdapter? = null
    /**
     * Holds the stored "status" flag; when true, no ad view is ever created and the lifecycle
     * overrides skip all ad calls.
     */
    var adsstatus= false


    /**
     * Lazy, so the binding is inflated on first access, which happens in onCreate through
     * setContentView.
     */
    val mainbinding: SelectimageBinding by lazy {
        SelectimageBinding.inflate(layoutInflater)
    }
    override fun onDestroy() {

        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.destroy()
            }
        adView?.destroy()
    }
        super.onDestroy()
  }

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
    /** Determine the adaptive ad size.  */
    private fun getAdSize(): com.google.android.gms.ads.AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // The container's width is 0 until it has been laid out, which is why the caller posts to
        // the container before asking for a size.
        var adWidthPixels = mainbinding.adViewContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp for the SDK; for example, 1080 px at density 2.75 gives 392.7,
        // truncated to 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            adWidth
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        setContentView(mainbinding.root)


        window.navigationBarColor = resources.getColor(R.color.purple_200)


        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.statusBarColor = resources.getColor(R.color.purple_200)
        SubscribePerefrences.init(this)
        // The !! throws if readbool yields null, so the default false only covers a missing key
        // inside readbool.
        adsstatus = SubscribePerefrences.readbool("status", false)!!
        // With the flag set, all three ad areas are hidden and the ad SDKs are never initialised.
        if (adsstatus) {
mainbinding.adstxt.visibility=View.GONE
            mainbinding.adViewContainer.visibility=View.GONE
            mainbinding.bannerContainer.visibility=View.GONE


        } else {

            MobileAds.initialize(this) {
            }
            // Posting defers creation until after layout, so getAdSize can read the container's
            // real width instead of falling back to the screen width.
            mainbinding.adViewContainer.post(Runnable {
                // Create a new ad view.
                mAdView = com.google.android.gms.ads.AdView(this)
                mAdView!!.adUnitId = getString(R.string.admobbanner)
                // Clears any earlier child so the container holds only this banner.
                mainbinding.adViewContainer.removeAllViews()
                mainbinding.adViewContainer.addView(mAdView)

                // Request an anchored adaptive banner sized to the container width.
                val adSize = getAdSize()
                mAdView!!.setAdSize(adSize)

                // Start loading the ad in the background.
                val adRequest = AdRequest.Builder().build()
                mAdView!!.loadAd(adRequest)
                mAdView!!.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        // On success only the AdMob container stays visible; the placeholder text
                        // and the Facebook container are hidden.
                        mainbinding.adstxt.visibility= View.GONE
                        mainbinding.adViewContainer.visibility=View.VISIBLE
                        mainbinding.bannerContainer.visibility=View.GONE
                    }

                    // The fallback path swaps the visible container to the Facebook one before
                    // that banner has loaded.
                    override fun onAdFailedToLoad(adError: LoadAdError) {

                        mainbinding.adstxt.visibility= View.GONE
                        mainbinding.adViewContainer.visibility=View.GONE
                        mainbinding.bannerContainer.visibility=View.VISIBLE
                        adView =
                            com.facebook.ads.AdView(
                                this@SelectImage,
                                resources.getString(R.string.facebookbanner),
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50
                            )

                        // ADD THE AD VIEW
                        val fbadView: com.facebook.ads.AdView = adView!!
                        mainbinding.bannerContainer.addView(fbadView)

                        val loadAdConfig = fbadView.buildLoadAdConfig()
                            .withAdListener(object : com.facebook.ads.AdListener {
                                // Load errors are ignored here, so the layout stays as
                                // onAdFailedToLoad set it.
                                override fun onError(ad: Ad, adError: AdError) {

                                }

                                override fun onAdLoaded(ad: Ad) {
                                    mainbinding.adstxt.visibility= View.GONE
                                    mainbinding.adViewContainer.visibility=View.GONE
                                    mainbinding.bannerContainer.visibility=View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad) {
                                }

                                override fun onLoggingImpression(ad: Ad) {
                                }


                            })
                            .build()
                        fbadView.loadAd(loadAdConfig)
                    }

                    override fun onAdOpened() {}
                    override fun onAdClicked() {}
                    override fun onAdClosed() {}
                }
            })
        }
        mainbinding.rvAudiosFolders.hasFixedSize()

        window.statusBarColor = resources.getColor(R.color.purple_200)
        // Runs the media query synchronously, so the grid's contents are fixed when the adapter is
        // built.
        val allImages = getPicturePaths()
        // The literal 3 sets the number of grid columns.
        mainbinding.rvAudiosFolders.layoutManager = GridLayoutManager(this, 3) // Columns
        imagesAdapter =
            SelectImagesAdapter(
                allImages,
                this
            )

        //assign the adapter to the recyclerview
        mainbinding.rvAudiosFolders.adapter = imagesAdapter


    }

    /**
     * Returns only the DATA column's value for each row, in the order the query sorts them by
     * DATE_TAKEN descending; an empty media store yields an empty list.
     */
    fun getPicturePaths(): ArrayList<String> {
        val picPaths = ArrayList<String>()
        val allImagesuri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.SIZE,
        )
        val cursor: Cursor? = contentResolver.query(
            allImagesuri, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC"
        )
        // The !! throws if the resolver returns a null cursor, and getColumnIndexOrThrow throws if
        // DATA is missing from the projection.
        val dataColumn = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        while (cursor.moveToNext()) {
            val imagePath = cursor.getString(dataColumn)
            picPaths.add(imagePath)
        }
        // Closed only after the loop has read every row, because the cursor is used up until then.
        cursor.close()
        return picPaths
    }


}

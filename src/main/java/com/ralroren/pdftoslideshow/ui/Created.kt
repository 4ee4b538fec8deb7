/*
 * Lists the files under a "Pdf Slide" folder in external storage and shows ads unless a stored
 * "status" flag is true. onCreate reads that flag into adsstatus. It then either hides the ad
 * views or sets up an AdMob banner that falls back to a Facebook banner, and preloads an
 * interstitial. Next it creates the folder if needed and fills the RecyclerView through
 * recorderVideoList. onResume rebuilds the list each time through refreshVideoList.
 * admobIntrestial shows the preloaded interstitial and closes the screen when it is dismissed; if
 * no interstitial is ready, it starts a load and closes at once.
 */
package com.ralroren.pdftoslideshow.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.ads.AdView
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
import com.ralroren.pdftoslideshow.adapter.VideoAdapter
import com.ralroren.pdftoslideshow.databinding.CreatedBinding
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import java.io.File

class Created : AppCompatActivity() {

    val binding by lazy { CreatedBinding.inflate(layoutInflater) }


    /**
     * Root folder, set in onCreate; recorderVideoList compares against it to know when to clear,
     * and refreshVideoList asserts it non-null, so onCreate must have run first.
     */
    var file: File? = null
    /**
     * Paths handed to the adapter; rebuilt by recorderVideoList, including directory paths as well
     * as files.
     */
    var videoList: ArrayList<String> = ArrayList()
    var myAdapter: VideoAdapter? = null
    var intrestial: InterstitialAd? = null
    /**
     * True means ads are turned off; set once in onCreate and read by the lifecycle methods to
     * skip all ad work.
     */
    var adsstatus: Boolean=false
    var admobBanner: com.google.android.gms.ads.AdView? = null
    var adView: AdView? = null
    override fun onDestroy() {
        // Banners exist only when ads are on; either may still be null if its load path was never
        // reached.
        if (!adsstatus){
            admobBanner?.destroy()
            adView?.destroy()
        }
        super.onDestroy()
    }
    /**
     * Called to leave the screen through an interstitial: if one is cached it is shown and finish
     * happens on dismissal, otherwise a new load starts and the activity finishes immediately.
     */
    @SuppressLint("ServiceCast")
    fun admobIntrestial(){
        if(intrestial!=null){
            intrestial!!.show(this)
            // This request is reused by the reload inside onAdDismissedFullScreenContent.
            val adRequest = AdRequest.Builder().build()
            intrestial!!.fullScreenContentCallback =object: FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // A shown interstitial is not shown again, so a fresh one is loaded into
                    // intrestial before the activity closes.
                    InterstitialAd.load(
                        this@Created,resources.getString(
                            R.string.admobintrestial
                        ),adRequest, object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(p0: InterstitialAd) {
                                intrestial=p0
                            }

                            override fun onAdFailedToLoad(p0: LoadAdError) {
                                intrestial=null
                            }
                        })
                    finish()
                }

                // An ad that cannot show is replaced, and the screen closes as on dismissal.
                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    onAdDismissedFullScreenContent()
                }

                override fun onAdShowedFullScreenContent() {
                    // Cleared as soon as the ad appears so a second call cannot show the same
                    // object again.
                    intrestial=null
                }
            }
        }else{
            val adRequest = AdRequest.Builder().build()
            // Nothing is cached, so the screen closes without waiting for this load to finish.
            InterstitialAd.load(
                this,resources.getString(
                    R.string.admobintrestial
                ), adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(p0: InterstitialAd) {
                        intrestial=p0
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        intrestial=null
                    }
                })
            finish()
        }
    }

    @SuppressLint("ResourceAsColor", "ServiceCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.navigationBarColor =
            ResourcesCompat.getColor(resources, R.color.purple_200, null)
        window.apply {
            // statusBarColor only takes effect when the window draws system bar backgrounds, hence
            // the flag.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            statusBarColor =
                ResourcesCompat.getColor(resources, R.color.purple_200, null)
        }
        SubscribePerefrences.init(this)
        // A missing value reads as false, so ads are shown by default.
        adsstatus=SubscribePerefrences.readbool("status", false)!!
        if (adsstatus){
            binding.txtads.visibility=View.GONE
            binding.adViewContainer.visibility = View.GONE;
            binding.bannerContainer.visibility = View.GONE;
        }else{
            MobileAds.initialize(this) { }
            // Posting waits for layout so adViewContainer has a measured width when getAdSize
            // runs.
            binding.adViewContainer.post {
                admobBanner = com.google.android.gms.ads.AdView(this)

                admobBanner!!.adUnitId = getString(R.string.admobbanner)
                // Clears the container so it holds only this one banner.
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(admobBanner)
                val adSize = getAdSize()
                admobBanner!!.setAdSize(adSize)
                val adRequest = AdRequest.Builder().build()
                admobBanner!!.loadAd(adRequest)
                admobBanner!!.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        binding.txtads.visibility=View.GONE
                        binding.adViewContainer.visibility = View.VISIBLE
                        binding.bannerContainer.visibility = View.GONE
                    }
                    // On AdMob failure, a fixed 50-dp Facebook banner is tried in bannerContainer
                    // instead.
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        binding.txtads.visibility=View.GONE
                        binding.adViewContainer.visibility=View.GONE
                        binding.bannerContainer.visibility=View.VISIBLE
                        adView = AdView(this@Created,
                            resources.getString(R.string.facebookbanner),
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                        binding.bannerContainer.addView(adView)
                        val adListener: com.facebook.ads.AdListener = object :
                            com.facebook.ads.AdListener {
                            override fun onAdLoaded(ad: com.facebook.ads.Ad) {
                                binding.txtads.visibility=View.GONE
                                binding.adViewContainer.visibility=View.GONE
                                binding.bannerContainer.visibility=View.VISIBLE
                            }

                            // A Facebook failure changes no visibility, so bannerContainer stays
                            // visible but empty.
                            override fun onError(ad: com.facebook.ads.Ad, adError: com.facebook.ads.AdError) {
                                // Ad failed to load
                            }

                            override fun onAdClicked(ad: com.facebook.ads.Ad) {
                                // Ad clicked callback
                            }

                            override fun onLoggingImpression(ad: com.facebook.ads.Ad) {
                                // Ad impression logged callback
                            }
                        }

                        val loadAdConfig: AdView.AdViewLoadConfig =
                            adView!!.buildLoadAdConfig()
                                .withAdListener(adListener)
                                .build()
                        adView!!.loadAd(loadAdConfig)

                    }

                    override fun onAdClosed() {

                    }


                }
            }
        }


        if (!adsstatus){
            MobileAds.initialize(this) { }
            val adRequest = AdRequest.Builder().build()
            // Preloads the interstitial so admobIntrestial can show it without delay; a failed
            // load leaves intrestial null.
            InterstitialAd.load(
                this,resources.getString(
                    R.string.admobintrestial
                ), adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(p0: InterstitialAd) {
                        intrestial=p0
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        intrestial=null
                    }
                })
        }
        binding.imageback.setOnClickListener {
            finish()
        }

        // Above API Q the folder sits in public DCIM; on Q and below it sits at the root of
        // external storage.
        val path: String = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Pdf Slide"

            ).absolutePath

        } else {
            File(Environment.getExternalStorageDirectory().toString() + "/Pdf Slide").absolutePath
        }

        val directory = File(path)
        file = directory
        // mkdirs also creates missing parents; if it fails, listFiles returns null and the list
        // stays empty.
        if (!file!!.exists()) {
            file!!.mkdirs()
        }

        // This first scan is repeated by refreshVideoList in onResume, which always follows
        // onCreate.
        recorderVideoList(file!!)
        binding.videolist.layoutManager = LinearLayoutManager(this)
        myAdapter = VideoAdapter(videoList, this@Created)
        binding.videolist.adapter=myAdapter
        // The empty-state icon and text are shown only when the scan found nothing.
        if (videoList.size>0){
            binding.icon1.visibility = View.GONE
            binding.text1.visibility = View.GONE
        }else{
            binding.icon1.visibility = View.VISIBLE
            binding.text1.visibility = View.VISIBLE
        }
    }

    /**
     * Depth-first walk that appends every entry, directory or file, in listFiles order. A
     * subfolder's contents are added before the subfolder's own path. Example: root holding
     * a/x.mp4 and b.mp4, listed as a then b, gives [root/a/x.mp4, root/a, root/b.mp4].
     */
    fun recorderVideoList(dir: File) {
        // Only the top folder starts a new list; a subfolder's entries are added to it.
        if (dir == file) videoList.clear()
        val listFile = dir.listFiles()
        // A null array (unreadable or missing folder) and an empty one both add nothing.
        if (listFile != null && listFile.isNotEmpty()) {
            for (i in listFile.indices) {
                if (listFile[i].isDirectory) {
                    recorderVideoList(listFile[i])
                }
                videoList.add(listFile[i].path)
            }
        }

    }

    /**
     * Rebuilds the whole list and installs a new layout manager and adapter each call instead of
     * notifying the old adapter.
     */
    fun refreshVideoList() {
        videoList.clear()
        recorderVideoList(file!!)
        binding.videolist.layoutManager = LinearLayoutManager(this)
        myAdapter = VideoAdapter(videoList, this@Created)
        binding.videolist.adapter=myAdapter
        if (videoList.size>0){
            binding.icon1.visibility = View.GONE
            binding.text1.visibility = View.GONE
        }else{
            binding.icon1.visibility = View.VISIBLE
            binding.text1.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        if (!adsstatus){
            admobBanner?.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Rescanning on every resume picks up files added or removed while the screen was in the
        // background.
        refreshVideoList()
        if (!adsstatus){
            admobBanner?.resume()
        }
    }

    override fun onBackPressed() {
        // Back closes the screen directly, without going through admobIntrestial.
        finish()
    }
    companion object {
        var showstatus:Boolean = false
    }


    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. Example:
     * 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // The width reads 0 if the container has not been laid out yet.
        var adWidthPixels = binding.adViewContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        // The size is computed for the current orientation only.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
}

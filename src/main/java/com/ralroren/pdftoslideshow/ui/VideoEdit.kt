/*
 * Previews a slideshow of the selected images on a GL texture view and lets the user set slide
 * time, transition time, filter and transition before exporting it as a video behind a progress
 * dialog. SavePresenter is attached in onCreate and given Selection.imagesPathList. It calls back
 * through the IDemoView methods for the filter and transfer lists and the GL view, and lifecycle
 * pause and resume are passed on to both. The two durations, the dialog and its text and seek bar
 * live in the companion object, so every instance shares one copy. When the stored "status" flag
 * is false, ads are shown (an AdMob banner with a Facebook fallback) and export goes through an
 * interstitial; when true, ads are hidden and export starts at once.
 */
package com.ralroren.pdftoslideshow.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.facebook.ads.Ad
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
import com.ralroren.pdftoslideshow.databinding.VideoeditBinding
import com.ralroren.pdftoslideshow.interfaces.IDemoView
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import com.ralroren.pdftoslideshow.photomovie.model.PhotoData
import com.ralroren.pdftoslideshow.photomovie.render.GLTextureView
import com.ralroren.pdftoslideshow.utils.SavePresenter
import com.ralroren.pdftoslideshow.view.FilterModel
import com.ralroren.pdftoslideshow.view.TransferModel
import com.ralroren.pdftoslideshow.widget.IndicatorSeekBar
import com.ralroren.pdftoslideshow.widget.OnSeekChangeListener
import com.ralroren.pdftoslideshow.widget.SeekParams

class VideoEdit : AppCompatActivity(), IDemoView {

    /**
     * Inflated on first access; setContentView in onCreate is that first use, so every listener
     * below works on views that already exist.
     */
    val binding: VideoeditBinding by lazy {
        VideoeditBinding.inflate(layoutInflater)
    }

    /**
     * Built at field initialisation with this activity, but only attached in onCreate and detached
     * in onDestroy.
     */
    private val savepresenter = SavePresenter(this)
    /**
     * Passed with the image paths to onFrameSelect whenever a time slider is released; nothing in
     * this class adds to it.
     */
    var tempList: ArrayList<PhotoData> = ArrayList()


    /**
     * Playback state toggled by taps on the GL view; lifecycle onPause does not change it.
     */
    var ispause: Boolean = false
    /**
     * Filled by the presenter through setFilters, and stays null until then; handed to the filter
     * menu when its tab is tapped.
     */
    private var mFilters: List<FilterModel>? = null
    /**
     * Filled through setTransfers and handed to the transition menu when its tab is tapped.
     */
    private var mTransfers: List<TransferModel>? = null

    /**
     * Created inside the runnable posted in onCreate, so it is null until that runs and stays null
     * when ads are off.
     */
    var admobBanner: com.google.android.gms.ads.AdView? = null
    /**
     * Created only after the AdMob banner fails to load.
     */
    var adView: AdView? = null
    /**
     * True hides every ad view and skips the interstitial; read once from preferences in onCreate.
     */
    var adsstatus = false
    /**
     * Holds a loaded interstitial; set back to null once it is shown or when a load fails.
     */
    var intrestial: InterstitialAd? = null

    /**
     * True only when RECORD_AUDIO is already granted.
     */
    fun CheckingPermissionIsEnabledOrNot(): Boolean {

        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

    }

    /**
     * Request code 1022 identifies this request in the permission result callback.
     */
    fun RequestMultiplePermission() {

        // Creating String Array with Permissions.
        ActivityCompat.requestPermissions(
            this, arrayOf<String>(
                Manifest.permission.RECORD_AUDIO
            ), 1022
        )

    }


    override fun onDestroy() {
        // Banners exist only when ads are on, and each may still be null, so each is checked
        // before destroy.
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.destroy();
            }

            if (adView != null) {
                adView!!.destroy()
            }

        }
        super.onDestroy()
        // Detaches the presenter after the framework teardown.
        savepresenter.detachView()
        // A dialog of this activity, and its views, must not outlive it in the companion.
        if (progressDialog?.ownerActivity == this) {
            progressDialog!!.dismiss()
            progressDialog = null
            progresstext = null
            seekBar = null
        }
    }

    /**
     * The banner is paused first, then the presenter and the GL view stop.
     */
    override fun onPause() {
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.pause();
            }
        }
        super.onPause()
        savepresenter.onPause()
        binding.glTexture.onPause()
    }

    override fun onResume() {
        super.onResume()
        savepresenter.onResume()
        binding.glTexture.onResume()
        // The banner resumes after the presenter and the GL view are running again.
        if (!adsstatus) {
            if (admobBanner != null) {
                admobBanner!!.resume();
            }
        }
    }

    /**
     * Converts the banner container's pixel width to dp for an adaptive banner size. Example: an
     * unmeasured container (width 0) on a 1080 px screen with density 2.75 gives 1080 / 2.75 =
     * 392.7, truncated to 392 dp.
     */
    private fun getAdSize(): AdSize {
        //Getting width frame layout
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()

        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = binding.adViewContainer.width.toFloat()

        // Width is 0 before layout; the full screen width is used then.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        //return the optimal size depends on the frame layout
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

    }


    /**
     * Either shows the loaded interstitial and starts the export once it is dismissed, or, with
     * none loaded, starts loading one for a later export and exports right away.
     */
    fun admobIntrestial() {
        if (intrestial != null) {
            intrestial!!.show(this)
            // Built here and reused by the reload inside the dismissal callback.
            val adRequest = AdRequest.Builder().build()
            intrestial!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {

                    // Loads the next interstitial so a later export can show one.
                    InterstitialAd.load(
                        this@VideoEdit,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: InterstitialAd) {

                                intrestial = interstitialAd;
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                intrestial = null
                            }
                        })



                    // A new dialog is built for each export, and the companion's progresstext and
                    // seekBar are pointed at its views.
                    progressDialog = Dialog(this@VideoEdit)

                    progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    progressDialog!!.setContentView(R.layout.dialogexport)
                    progressDialog!!.setCancelable(false)
                    progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    progresstext = progressDialog!!.findViewById(R.id.progresstext)
                    seekBar = progressDialog!!.findViewById(R.id.volume)
                    // Gives the bar a 0–100 scale; the thumb is made fully transparent so the bar
                    // reads as a plain progress indicator.
                    seekBar!!.max = 100
                    seekBar!!.thumb.mutate().alpha = 0
                    progressDialog!!.setCanceledOnTouchOutside(false)
                    progressDialog!!.show()
                    // The export starts only after the dialog is visible.
                    savepresenter.saveVideo()
                }

                override fun onAdShowedFullScreenContent() {
                    // Clearing the reference keeps the same ad from being shown again.
                    intrestial = null
                }

                // An ad that cannot show is replaced, and the export starts as on dismissal.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onAdDismissedFullScreenContent()
                }
            })

        }else{

            // Without a ready ad the export does not wait; the load only prepares an ad for the
            // next tap.
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {

                        intrestial = interstitialAd;
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        intrestial = null
                    }
                })

            progressDialog = Dialog(this)

            progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog!!.setContentView(R.layout.dialogexport)
            progressDialog!!.setCancelable(false)
            progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            progresstext = progressDialog!!.findViewById(R.id.progresstext)
            seekBar = progressDialog!!.findViewById(R.id.volume)

            seekBar!!.max = 100
            seekBar!!.thumb.mutate().alpha = 0

            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.show()
            savepresenter.saveVideo()
        }
    }

    /**
     * Gives the presenter this activity as its context.
     */
    override fun getActivity(): Activity? {
        return this@VideoEdit
    }

    companion object {
        /**
         * Milliseconds per slide; set from the time slider as seconds × 1000.
         */
        var duration: Int = 1000
        /**
         * Milliseconds per transition; set from the transition slider as seconds × 1000.
         */
        var transitionduration: Int =
            1000
        /**
         * Shared by every instance; onDestroy clears it only when this activity owns it.
         */
        var progressDialog: Dialog? = null

        var progresstext: TextView? = null

        var seekBar: SeekBar? = null

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // Colours both system bars; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw them.
        window.navigationBarColor =
            ResourcesCompat.getColor(resources, R.color.purple_200, null)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ResourcesCompat.getColor(resources, R.color.purple_200, null)

        // Preferences must be initialised before the read below.
        SubscribePerefrences.init(this)

        // Defaults to false, so ads show unless "status" was saved as true.
        adsstatus = SubscribePerefrences.readbool("status", false)!!

        if (adsstatus) {
            binding.txtads.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
            binding.bannerContainer.visibility = View.GONE
        } else {


            // Initialises the ads SDK; the completion callback is empty.
            MobileAds.initialize(
                this
            ) { }



            // Posting delays banner setup until the container has been laid out, so getAdSize can
            // use its real width.
            binding.adViewContainer.post(object : Runnable {
                override fun run() {

                    admobBanner = com.google.android.gms.ads.AdView(this@VideoEdit)


                    admobBanner!!.adUnitId = getString(R.string.admobbanner)
                    // Clears the container so it holds only this banner.
                    binding.adViewContainer.removeAllViews()
                    binding.adViewContainer.addView(admobBanner)

                    // The size is set before loadAd.
                    admobBanner!!.adSize = getAdSize()
                    val adRequest = AdRequest.Builder()
                        .build()
                    admobBanner!!.loadAd(adRequest);
                    admobBanner!!.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            binding.txtads.visibility = View.GONE
                            binding.adViewContainer.visibility = View.VISIBLE
                            binding.bannerContainer.visibility = View.GONE
                        }

                        // On AdMob failure the AdMob view is hidden and a Facebook banner is
                        // loaded into bannerContainer instead.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            binding.txtads.visibility = View.GONE
                            binding.adViewContainer.visibility = View.GONE
                            binding.bannerContainer.visibility = View.VISIBLE
                            adView = AdView(
                                this@VideoEdit,
                                resources.getString(R.string.facebookbanner),
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50
                            )
                            binding.bannerContainer.addView(adView)
                            val listener: com.facebook.ads.AdListener = object :
                                com.facebook.ads.AdListener {
                                // Errors are ignored, so bannerContainer stays visible but empty.
                                override fun onError(ad: Ad?, adError: com.facebook.ads.AdError?) {

                                }

                                override fun onAdLoaded(ad: Ad?) {
                                    binding.txtads.visibility = View.GONE
                                    binding.adViewContainer.visibility = View.GONE
                                    binding.bannerContainer.visibility = View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad?) {
                                }

                                override fun onLoggingImpression(ad: Ad?) {
                                }
                            }

                            adView!!.loadAd(
                                adView!!.buildLoadAdConfig().withAdListener(listener).build()
                            )

                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                        }
                    }
                }
            })
        }



        // Preloads an interstitial so the first save tap may already have one to show.
        if (!adsstatus) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {

                        intrestial = interstitialAd;
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        intrestial = null
                    }
                })
        }

        binding.back.setOnClickListener(View.OnClickListener {
            finish()
        })



        // The presenter is attached before it receives the picked image paths.
        savepresenter.attachView(this)
        savepresenter.onPhotoPick(Selection.imagesPathList)


        // Both sliders span 1–10 seconds and start at 1, which matches the 1000 ms defaults.
        binding.transitiontime.max = 10.0f
        binding.timeseek.max = 10.0f

        binding.transitiontime.min = 1.0f
        binding.timeseek.min = 1.0f

        binding.transitiontime.setProgress(1.0f)
        binding.timeseek.setProgress(1.0f)

        // A tap first closes an open menu panel and resets the tab icons and titles; otherwise it
        // toggles playback. Returning false lets the event go on.
        binding.glTexture.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (binding.viewcontainer.isVisible) {
                    binding.viewcontainer.visibility = View.GONE

                    binding.timeicon.setImageResource(R.drawable.ic_duration_unfill)
                    binding.transitionicon.setImageResource(R.drawable.ic_transition_unfill)
                    binding.filtericon.setImageResource(R.drawable.ic_filter_unfill)

                    binding.timetitle.setTextColor(resources.getColor(R.color.white))
                    binding.titlefilter.setTextColor(resources.getColor(R.color.white))
                    binding.transitiontitle.setTextColor(resources.getColor(R.color.white))

                } else {
                    if (!ispause) {

                        binding.glTexture.onPause()
                        savepresenter.onPause();

                        binding.playpause.visibility = View.VISIBLE
                        binding.playpause.setImageResource(R.drawable.ic_play_button)
                        ispause = true

                        // Hides the play icon after 10 seconds; each tap queues its own delayed
                        // hide.
                        Handler(Looper.getMainLooper()).postDelayed({

                            binding.playpause.visibility = View.GONE

                        }, 10000)

                    } else {
                        binding.glTexture.onResume();
                        savepresenter.onResume();

                        binding.playpause.visibility = View.VISIBLE
                        ispause = false
                        binding.playpause.setImageResource(R.drawable.ic_pause_button)

                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.playpause.visibility = View.GONE
                        }, 10000)
                    }

                }
            }


            false
        }



        // Returning true consumes every touch on the panel, so taps there do not reach the GL view
        // beneath it.
        binding.viewcontainer.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {

                binding.viewcontainer.visibility = View.VISIBLE

            }
            true
        }


        // Ad-free users export directly; others go through admobIntrestial.
        binding.savevideo.setOnClickListener(View.OnClickListener {

            if (adsstatus) {

                progressDialog = Dialog(this)
                progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                progressDialog!!.setContentView(R.layout.dialogexport)
                progressDialog!!.setCancelable(false)
                progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                progresstext = progressDialog!!.findViewById(R.id.progresstext)
                seekBar = progressDialog!!.findViewById(R.id.volume)

                seekBar!!.max = 100
                seekBar!!.thumb.mutate().alpha = 0

                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.show()
                savepresenter.saveVideo()

            } else {
                admobIntrestial()
            }


        })



        binding.timeseek.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                // Shows whole seconds, e.g. progress 3 reads "3s".
                binding.durationtime.text = seekBar.progress.toString() + "s"

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {


                // Converts seconds to milliseconds: progress 4 gives 4000. The presenter then
                // rebuilds the frames with the new timing.
                duration = seekBar.progress * 1000
                binding.durationtime.text = seekBar.progress.toString() + "s"

                savepresenter.onFrameSelect(Selection.imagesPathList, tempList)

            }
        }

        binding.transitiontime.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                binding.txttransition.text = seekBar.progress.toString() + "s"

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // Same conversion as the slide time: progress 2 gives 2000 ms, followed by a
                // rebuild.
                transitionduration = seekBar.progress * 1000
                binding.txttransition.text = seekBar.progress.toString() + "s"
                savepresenter.onFrameSelect(Selection.imagesPathList, tempList)
            }

        }


        // Duration tab: only its icon is filled and its title black; bottomview shows and both
        // menu stubs are hidden.
        binding.timeview.setOnClickListener(View.OnClickListener {

            binding.viewcontainer.visibility = View.VISIBLE

            binding.timeicon.setImageResource(R.drawable.ic_duration_fill)
            binding.transitionicon.setImageResource(R.drawable.ic_transition_unfill)
            binding.filtericon.setImageResource(R.drawable.ic_filter_unfill)

            binding.timetitle.setTextColor(resources.getColor(R.color.black))
            binding.titlefilter.setTextColor(resources.getColor(R.color.white))
            binding.transitiontitle.setTextColor(resources.getColor(R.color.white))


            binding.movieMenuFilterStub.visibility = View.GONE
            binding.bottomview.visibility = View.VISIBLE
            binding.movieMenuTransferStub.visibility = View.GONE
        })


        binding.filterview.setOnClickListener(View.OnClickListener {

            binding.viewcontainer.visibility = View.VISIBLE

            binding.timeicon.setImageResource(R.drawable.ic_duration_unfill)
            binding.transitionicon.setImageResource(R.drawable.ic_transition_unfill)
            binding.filtericon.setImageResource(R.drawable.ic_filter_fill)

            binding.timetitle.setTextColor(resources.getColor(R.color.white))
            binding.titlefilter.setTextColor(resources.getColor(R.color.black))
            binding.transitiontitle.setTextColor(resources.getColor(R.color.white))


            binding.movieMenuFilterStub.visibility = View.VISIBLE
            binding.bottomview.visibility = View.GONE
            binding.movieMenuTransferStub.visibility = View.GONE

            // mFilters may still be null if the presenter has not reported yet; the presenter
            // receives filter choices.
            binding.movieMenuFilterStub.setItemList(mFilters)
            binding.movieMenuFilterStub.setFilterCallback(savepresenter)
            binding.movieMenuFilterStub.showView()
        })

        binding.transitionview.setOnClickListener(View.OnClickListener {

            binding.viewcontainer.visibility = View.VISIBLE

            binding.timeicon.setImageResource(R.drawable.ic_duration_unfill)
            binding.transitionicon.setImageResource(R.drawable.ic_transition_fill)
            binding.filtericon.setImageResource(R.drawable.ic_filter_unfill)

            binding.timetitle.setTextColor(resources.getColor(R.color.white))
            binding.titlefilter.setTextColor(resources.getColor(R.color.white))
            binding.transitiontitle.setTextColor(resources.getColor(R.color.black))

            binding.movieMenuFilterStub.visibility = View.GONE
            binding.bottomview.visibility = View.GONE
            binding.movieMenuTransferStub.visibility = View.VISIBLE
            // The list may be null here as well; the presenter receives transition choices.
            binding.movieMenuTransferStub.setItemList(mTransfers)
            binding.movieMenuTransferStub.setTransferCallback(savepresenter)
            binding.movieMenuTransferStub.showView()
        })
    }


    /**
     * Called by the presenter; the list is kept until the filter tab opens.
     */
    override fun setFilters(list: List<FilterModel>?) {
        mFilters = list
    }

    /**
     * Called by the presenter; the list is kept until the transition tab opens.
     */
    override fun setTransfers(list: List<TransferModel>?) {
        mTransfers = list
    }


    /**
     * Passes the event on unchanged; a null event throws at the !! first.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev!!.action
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Back closes the screen, the same as the on-screen back button.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The presenter renders the preview into this texture view.
     */
    override fun getGLView(): GLTextureView? {
        return binding.glTexture
    }


}

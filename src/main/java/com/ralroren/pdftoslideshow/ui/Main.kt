/*
 * Runs the app's home screen: it wires buttons to other screens, gathers ad consent, loads and
 * shows one native ad when allowed, and owns two dialogs. All setup happens in onCreate in a fixed
 * order. First come consent and the SDK start, then the stored "status" flag is read and the ad is
 * requested. After that the subscribe dialog is shown at once, the popup menu is wired, the output
 * folder is created, and the exit dialog is built but kept hidden. The back key only shows that
 * exit dialog, and its close buttons finish the activity, while onDestroy releases the ad and
 * dismisses both dialogs.
 */
package com.ralroren.pdftoslideshow.ui

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.databinding.MainBinding
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import com.ralroren.xpsfileviewer.utils.GoogleMobileAdsConsentManager

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Home activity; every view listener and both dialogs are created inside onCreate, so no other
 * member may run before onCreate has finished.
 */
class Main : AppCompatActivity() {
    val binding: MainBinding by lazy {
        MainBinding.inflate(layoutInflater)
    }
    /**
     * Exit dialog, built hidden in onCreate and shown only by onBackPressed; its close icon and
     * close button both dismiss it and finish the activity.
     */
    var closedialog: Dialog? = null
    /**
     * Subscribe dialog, created and shown on every onCreate, so it appears again each time the
     * activity is recreated, e.g. after a rotation.
     */
    var subscribedialog: Dialog? = null
    /**
     * Native ad currently on screen; it is kept here so a newly loaded ad can destroy the previous
     * one and onDestroy can destroy the last one.
     */
    var nativeAd: NativeAd? = null
    /**
     * Output folder resolved in onCreate and created there when it does not exist yet.
     */
    var file: File? = null
    /**
     * Mirrors the stored "status" flag; when true, no ad is requested and onDestroy skips the ad
     * cleanup, since nativeAd then stays null.
     */
    var adsstatus = false
    override fun onDestroy() {
        if (!adsstatus) {
            if (nativeAd != null) {
                // Only reached when an ad was actually delivered and stored, because nativeAd is
                // assigned solely in the forNativeAd callback.
                nativeAd!!.destroy()
            }
        }
        // Dialogs still showing would leak this activity's window.
        subscribedialog?.dismiss()
        closedialog?.dismiss()
        // super.onDestroy runs last so the ad and dialogs are released while the activity is still
        // intact.
        super.onDestroy()
    }

    /**
     * Assigned near the start of onCreate; reading it earlier throws, which is why the menu
     * handler can use it only after onCreate.
     */
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager


    /** Indicates whether initialization of the Google Mobile Ads SDK has already been requested. */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /** Indicates whether the initial layout is complete. */
    private val initialLayoutComplete = AtomicBoolean(false)

    /** Initializes the Google Mobile Ads SDK if it hasn't already been initialized. */
    private fun initializeMobileAdsSdk() {
        // getAndSet reads the old value and stores true in one atomic step, so only the first
        // caller gets past here. onCreate may call this up to three times (consent callback, the
        // immediate check and the ad branch), but MobileAds.initialize runs once.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {}

        if (initialLayoutComplete.get()) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Tints the navigation bar with the same colour as the status bar; the colour only shows
        // because the flag on the next line lets the window draw system bar backgrounds.
        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null);
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)
        // The consent flow may finish later, after onCreate returns. Its callback logs any error,
        // starts the SDK once ads are allowed, and refreshes the options menu when a privacy
        // options entry is required.
        googleMobileAdsConsentManager.gatherConsent(this) { consentError ->
            if (consentError != null) {
                Log.d("TAG", "${consentError.errorCode}: ${consentError.message}")
            }
            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }
            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                invalidateOptionsMenu()
            }
        }
        // Consent stored from an earlier session can already allow requests, so the SDK is started
        // here without waiting for the callback above.
        if (googleMobileAdsConsentManager.canRequestAds) {
            initializeMobileAdsSdk()
        }

        SubscribePerefrences.init(this)
        // A true "status" skips loading the native ad entirely. A missing key reads as false, so
        // ads load by default, once consent allows ad requests.
        adsstatus = SubscribePerefrences.readbool("status", false)!!
        // The ad is requested only if requests are allowed at this moment. If consent is granted
        // later through the callback, the SDK still starts, but no ad is loaded during this
        // onCreate.
        if (!adsstatus && googleMobileAdsConsentManager.canRequestAds) {
            initializeMobileAdsSdk()
            // The builder is keyed by the ad unit id from string resources; everything after this
            // only configures the request until build and loadAd below.
            val adLoader = AdLoader.Builder(this, resources.getString(R.string.nativeads))
                .forNativeAd { nativeAd1 -> // If this callback occurs after the activity is destroyed, you must call
                    // destroy and return or you may get a memory leak.
                    if (isDestroyed || isFinishing || isChangingConfigurations) {
                        nativeAd1.destroy()
                        return@forNativeAd
                    }
                    // You must call destroy on old ads when you are done with them,
                    // otherwise you will have a memory leak.
                    if (nativeAd != null) {
                        nativeAd!!.destroy()
                    }
                    // Storing the new ad before inflating the view means that if a later step
                    // throws, onDestroy can still destroy this ad.
                    nativeAd = nativeAd1
                    val frameLayout =
                        findViewById<FrameLayout>(R.id.nativeadsplaceholder)
                    val adView = layoutInflater
                        .inflate(R.layout.adsnativelayout, frameLayout, false) as NativeAdView
                    nativeAdsView(nativeAd1, adView)
                    // Clearing the placeholder first means a newer ad replaces the old view rather
                    // than stacking beside it.
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                }
            // Video ads start with sound on rather than muted.
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(false)
                .build()

            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()

            adLoader.withNativeAdOptions(adOptions)
            // Load failures are caught by this listener and ignored, so the placeholder simply
            // keeps whatever it already held.
            val adLoader1 = adLoader.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }
            }).build()

            adLoader1.loadAd(AdRequest.Builder().build())

        }
        // The add-block button and the subscribe dialog's button both open the Payment screen.
        binding.addblock.setOnClickListener {
            startActivity(Intent(this@Main,Payment::class.java))
        }

        val dialog = Dialog(this)
        subscribedialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Cancelable, so the back key or a tap outside dismisses it just like the back and close
        // icons.
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.subscribedialog)
        val back = dialog.findViewById<ImageView>(R.id.back)
        val close = dialog.findViewById<ImageView>(R.id.close)
        val subscribebtn = dialog.findViewById<AppCompatButton>(R.id.subcribe)
        back.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        close.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        // The dialog is dismissed after starting Payment, so it is gone when the user returns.
        subscribebtn.setOnClickListener {
            startActivity(Intent(this@Main,Payment::class.java))
            dialog.dismiss()
        }
        dialog.show()


        binding.more.setOnClickListener{
            val popup = PopupMenu(this@Main, binding.more)
            popup.inflate(R.menu.main_menu)
            // Each item starts its own flow. The rate, share and more entries all use the store
            // listing built from this app's package name or the publisher search.
            popup.setOnMenuItemClickListener { item ->
                when (item.getItemId()) {
                    R.id.policy -> {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://policy.example/privacy-policy")
                            )
                        )
                    }
                    R.id.use-> {
                        startActivity(Intent(this@Main, Use::class.java))
                    }
                    R.id.rate -> {
                        val appPackageName = packageName // package name of the app
                        val browserIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                        browserIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        // NEW_TASK opens the store page in its own task, and NO_ANIMATION skips
                        // the transition.
                        browserIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(browserIntent)
                    }

                    R.id.share -> {
                        val apppackage = packageName
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        val shareMessage = "https://play.google.com/store/apps/details?id=$apppackage"
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App")
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                        // The chooser lets the user pick any app that accepts plain text, and it
                        // is shown even when a default handler exists.
                        startActivity(Intent.createChooser(shareIntent, "Share via"))
                    }
                    R.id.more -> {
                        // The market scheme is tried first; if no installed app handles it,
                        // ActivityNotFoundException sends the user to the web page on the store
                        // instead.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://search?q=pub:Example Apps")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/developer?id=Example Apps")
                                )
                            )
                        }
                    }
                    R.id.msgpolicy -> {
                        // Opens the consent form again so the user can change their choice; only
                        // an error is reported, as a short toast.
                        googleMobileAdsConsentManager.showPrivacyOptionsForm(
                            this@Main
                        ) { formError ->
                            if (formError != null) {
                                Toast.makeText(
                                    this@Main,
                                    formError.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
                // Every item, handled or not, returns false.
                false
            }
            popup.show() //showing popup menu
        }
        binding.listpdf.setOnClickListener {
            startActivity(Intent(this@Main,Pdf::class.java))
        }

        binding.viewcreate.setOnClickListener {
            startActivity(Intent(this@Main,Created::class.java))
        }
        var path =""
        // Q is API 29, so API 29 and below use a folder at the external storage root, while API 30
        // and above use a folder inside the public DCIM directory. For example, a device on API 30
        // gets the DCIM folder.
        path = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .toString() + "/Pdf Slide"
            ).absolutePath
        } else {
            File(Environment.getExternalStorageDirectory().toString() + "/Pdf Slide").absolutePath
        }
        file = File(path)
        // mkdirs also creates any missing parent folders; an existing folder is left untouched.
        if (!file!!.exists()) {
            file!!.mkdirs()
        }

        closedialog = Dialog(this)
        closedialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        closedialog!!.setContentView(R.layout.closedialog)
        // Touching outside does not close it, but because it stays cancelable the back key still
        // dismisses it without finishing the activity.
        closedialog!!.setCanceledOnTouchOutside(false)
        closedialog!!.setCancelable(true)
        val layout1 = closedialog!!.findViewById<RelativeLayout>(R.id.layout1)
        val layout2 = closedialog!!.findViewById<RelativeLayout>(R.id.layout2)
        val closeIcon = closedialog!!.findViewById<ImageView>(R.id.close)
        // Unlike back, this close icon both dismisses the dialog and finishes the activity, which
        // ends the home screen.
        closeIcon.setOnClickListener { v: View? ->
            closedialog!!.dismiss()
            finish()
        }
        val layout3 = closedialog!!.findViewById<RelativeLayout>(R.id.layout3)
        val layout4 = closedialog!!.findViewById<RelativeLayout>(R.id.layout4)
        val layout5 = closedialog!!.findViewById<RelativeLayout>(R.id.layout5)
        val layout6 = closedialog!!.findViewById<RelativeLayout>(R.id.layout6)
        val layout7 = closedialog!!.findViewById<RelativeLayout>(R.id.layout7)
        // Each of the seven layouts below opens the store listing of one fixed package id, using
        // the same intent and flags as the rate entry.
        layout1.setOnClickListener {
            val appPackageName = "com.example.invoicemaker" // package name of the app
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            browserIntent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            browserIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(browserIntent)
        }
        layout2.setOnClickListener {
            val appPackageName = "com.example.teleprompterforvideoaudio" // package name of the app
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            browserIntent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            browserIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(browserIntent)
        }
        layout3.setOnClickListener {
            val appPackageName = "com.example.pdfscanner" // package name of the app
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            browserIntent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            browserIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(browserIntent)
        }
        layout4.setOnClickListener {
            val appPackageName = "com.example.offlinealllanguagetranslaterdictionary" // package name of the app
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            browserIntent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            browserIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(browserIntent)
        }
        layout5.setOnClickListener {
            val appPackageName = "com.example.livemicrophonemic" // package name of the app
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            browserIntent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            browserIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(browserIntent)
        }
        layout6.setOnClickListener {
            val appPackageName = "com.texttoaudio.texttoaudioconverter" // package name of the app
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            browserIntent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            browserIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(browserIntent)
        }
        layout7.setOnClickListener {
            val appPackageName = "com.example.videosubtitleviewer" // package name of the app
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            browserIntent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            browserIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(browserIntent)
        }
        val closeb = closedialog!!.findViewById<Button>(R.id.closeb)
        val rateapp = closedialog!!.findViewById<Button>(R.id.rate)
        val moreapps = closedialog!!.findViewById<Button>(R.id.more)
        // Same store-listing intent as the popup menu's rate entry, but for this app's own
        // package.
        rateapp.setOnClickListener { view: View? ->
            val appPackageName = packageName // package name of the app
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"))
            browserIntent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            browserIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(browserIntent)
        }
        // Same market-first, web-fallback lookup as the popup menu's more entry.
        moreapps.setOnClickListener { view: View? ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Apps")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Example Apps")))
            }
        }
        // Dismissing before finish keeps the dialog from outliving the activity window.
        closeb.setOnClickListener { v: View? ->
            closedialog!!.dismiss()
            finish()
        }
    }

    /**
     * super is not called, so back never closes the screen directly; it only opens the exit
     * dialog. closedialog is non-null here because onCreate built it.
     */
    override fun onBackPressed() {
        closedialog!!.show()
    }


    /**
     * Every asset view is registered and filled before setNativeAd, because the SDK attaches the
     * ad to the views registered at that moment. The layout must contain every id looked up here,
     * since each one is dereferenced with !!.
     */
    private fun nativeAdsView(nativeAd: NativeAd, adView: NativeAdView?) {
        // Set the media view.
        adView!!.mediaView = adView.findViewById(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        // The headline and media content are guaranteed to be in every UnifiedNativeAd.
        (adView.headlineView as TextView).text = nativeAd.headline
        // Headline and media are filled without checks; every other asset below is tested for null
        // first.
        adView.mediaView!!.setMediaContent(nativeAd.mediaContent)


        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            // INVISIBLE hides the view but keeps its space, so the layout does not shift when an
            // optional asset is missing.
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            // The icon alone uses GONE, so a missing icon also frees its space in the layout.
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        // starRating is a Double, converted to Float for the RatingBar; for example, 4.5 becomes
        // 4.5f and is shown as four and a half stars.
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar)
                .rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }
        // The ad is attached only after all views are bound, so it is registered with views
        // already showing its data.
        adView.setNativeAd(nativeAd)


        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        val vc = nativeAd.mediaContent!!.videoController

        // Attach lifecycle callbacks only when the ad carries video content.
        if (nativeAd.mediaContent != null && nativeAd.mediaContent!!.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }
    }

}

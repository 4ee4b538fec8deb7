/*
 * Plays a video passed in through the "songs" extra and lets the user overlay a GIF or still image
 * at one of seven positions, producing a new MP4. A bottom sheet collects the overlay, chosen
 * through two picker screens, and the position. The convert button then starts VideoService with
 * input, overlay and output paths and shows a progress dialog. The activity binds to that service
 * on each resume and hands it the onwater callback, which closes the dialog and, two seconds
 * later, opens VVideo on the output and asks the media scanner to index it. Unless the stored
 * "status" flag is set, an adaptive AdMob banner is shown, with a Facebook banner as the fallback
 * when it fails to load.
 */
package com.ralroren.pdftoslideshow.watermark.screen

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.facebook.ads.Ad
import com.facebook.ads.AdListener
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.databinding.AddlogogiftovideoBinding
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import com.ralroren.pdftoslideshow.ui.VVideo
import com.ralroren.pdftoslideshow.watermark.VideoService
import com.ralroren.pdftoslideshow.watermark.utils.Conts

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as its own ServiceConnection, so onResume and onDestroy can pass this to bind and unbind,
 * and onServiceConnected can register the completion callback.
 */
class AddIconGiftoVideo : AppCompatActivity(), ServiceConnection {
    /**
     * Lazy, so layoutInflater is ready before first use; setContentView in onCreate touches it
     * first, and every later access returns the same binding.
     */
    val mainbinding by lazy { AddlogogiftovideoBinding.inflate(layoutInflater) }
    var adView: AdView? = null
    /**
     * Set on each convert tap and read later by the completion callback's delayed navigation, so
     * it must be assigned before the service is started.
     */
    var generatedvideopath: String? = null
    var videoPath: String? = null
    /**
     * True when the stored "status" flag is set. It hides every ad container and makes the
     * lifecycle methods skip ad pause, resume and destroy.
     */
    var adsstatus: Boolean = false
    /**
     * One of the seven position keys from the radio group, or null until the user picks one; it
     * survives closing and reopening the sheet.
     */
    var selectedlocation: String? = null
    var mAdView: com.google.android.gms.ads.AdView? = null
    var pd: ProgressDialog? = null
    /**
     * "gif" or "pic", depending on which picker was last launched; sent to the service as the
     * "type" extra.
     */
    var filetype: String? = null
    /**
     * Preview view of the current sheet; it is reassigned each time a sheet opens, so picker
     * results render into the newest sheet.
     */
    var imageselected: ImageView? = null
    var videoservice: VideoService? = null
    /**
     * Built in onCreate before any bind, so it is non-null when onServiceConnected hands it to the
     * service.
     */
    var onwater: VideoService.OnWatermarkAdding? = null
    /**
     * Converts the container's pixel width to dp for an anchored adaptive banner; before layout
     * the width is 0, so the full screen width is used instead. Example: a 1080 px container at
     * density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = mainbinding.adViewContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainbinding.root)
        window.navigationBarColor =
            ResourcesCompat.getColor(resources, R.color.purple_200, null)
        // This flag is needed for the navigation and status bar colours set around it to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        // Preferences must be initialised before the readbool call below.
        SubscribePerefrences.init(this@AddIconGiftoVideo)
        // The default of false means ads show when the preference was never written.
        adsstatus = SubscribePerefrences.readbool("status", false)!!
        if (adsstatus) {
            mainbinding.adstxt.visibility = View.GONE
            mainbinding.adViewContainer.visibility = View.GONE
            mainbinding.bannerContainer.visibility = View.GONE
        } else {
            MobileAds.initialize(this@AddIconGiftoVideo) { }
            // Posting defers banner setup until the container has been laid out, so getAdSize can
            // read a real width rather than falling back to the screen width.
            mainbinding.adViewContainer.post {
                mAdView = com.google.android.gms.ads.AdView(this@AddIconGiftoVideo)
                mAdView!!.adUnitId = getString(R.string.admobbanner)
                // Clears any earlier child so the container holds only this banner.
                mainbinding.adViewContainer.removeAllViews()
                mainbinding.adViewContainer.addView(mAdView)
                val adSize: AdSize = getAdSize()
                mAdView!!.setAdSize(adSize)
                val adRequest = AdRequest.Builder().build()

                // Start loading the ad in the background.
                mAdView!!.loadAd(adRequest)
                mAdView!!.adListener = object : com.google.android.gms.ads.AdListener() {
                    override fun onAdClicked() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Fall back to a Facebook banner when the AdMob banner fails
                        mainbinding.adstxt.visibility = View.GONE
                        mainbinding.adViewContainer.visibility = View.GONE
                        mainbinding.bannerContainer.visibility = View.VISIBLE
                        // The fallback uses a fixed 50 dp banner. Its container is made visible at
                        // once, before its own load finishes, and onError leaves that state as it
                        // is.
                        adView = AdView(
                            this@AddIconGiftoVideo,
                            resources.getString(R.string.facebookbanner),
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50
                        )
                        mainbinding.bannerContainer.addView(adView)
                        val listener: AdListener = object : AdListener {
                            override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                            }

                            override fun onAdLoaded(ad: Ad) {
                                mainbinding.adstxt.visibility = View.GONE
                                mainbinding.adViewContainer.visibility = View.GONE
                                mainbinding.bannerContainer.visibility = View.VISIBLE
                            }

                            override fun onAdClicked(ad: Ad) {
                            }

                            override fun onLoggingImpression(ad: Ad) {
                            }
                        }

                        adView!!.loadAd(
                            adView!!.buildLoadAdConfig()
                                .withAdListener(listener)
                                .build()
                        )
                    }

                    // On success only the AdMob container shows; the placeholder text and the
                    // Facebook container are hidden.
                    override fun onAdLoaded() {
                        mainbinding.adstxt.visibility = View.GONE
                        mainbinding.adViewContainer.visibility = View.VISIBLE
                        mainbinding.bannerContainer.visibility = View.GONE
                    }

                    override fun onAdOpened() {
                    }
                }
            }

        }
        // Kept as videoPath for the service's inputPath extra and parsed into a Uri for playback.
        val videoString: String? = intent.getStringExtra("songs")
        videoPath = videoString
        val url = Uri.parse(videoString)
        mainbinding.videoview.setMedia(url)
        // Playback starts on its own once the media is prepared.
        mainbinding.videoview.setOnPreparedListener { mainbinding.videoview.start() }

        mainbinding.back.setOnClickListener { onBackPressed() }
        mainbinding.addwatermark.setOnClickListener { showBottomSheetDialog() }
        // Created once and reused: it is shown when a conversion starts and dismissed by the
        // completion callback. It is cancelable, so back can close it, but navigation still comes
        // through onwater.
        pd = ProgressDialog(this@AddIconGiftoVideo);
        pd!!.setCancelable(true);
        pd!!.setMessage("Adding Gif water mark to video");
        // The service reports with a message string that may arrive off the main thread, hence
        // runOnUiThread before touching the dialog.
        onwater = VideoService.OnWatermarkAdding {
            runOnUiThread {
                pd!!.setMessage(it)
                pd!!.dismiss()
                // After 2000 ms, opens the player on the output and registers the file with the
                // media scanner so galleries can list it; generatedvideopath is read when the
                // delay fires.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        val intent = Intent(this@AddIconGiftoVideo, VVideo::class.java)
                        intent.putExtra("paths", generatedvideopath)
                        startActivity(intent)
                        MediaScannerConnection.scanFile(
                            this@AddIconGiftoVideo,
                            arrayOf(generatedvideopath),
                            arrayOf("mp4"),
                            null
                        );
                    }, 2000
                )
            }
        }
    }

    @SuppressLint("CutPasteId")
    private fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(this@AddIconGiftoVideo)
        dialog.setContentView(R.layout.bottom_sheet_dialog)
        val selectgif = dialog.findViewById<AppCompatButton>(R.id.selectgif)
        val selectpng = dialog.findViewById<AppCompatButton>(R.id.selectpng)
        val radiogroup = dialog.findViewById<RadioGroup>(R.id.radiogroup)
        val convert = dialog.findViewById<AppCompatButton>(R.id.convert)
        imageselected = dialog.findViewById<ImageView>(R.id.imageselected)
        dialog.show()

        selectgif!!.setOnClickListener {
            Conts.selectedFilepath = ""
            filetype = "gif"
            startActivityForResult(
                Intent(this@AddIconGiftoVideo, SelectGif::class.java),
                222
            )
        }
        selectpng!!.setOnClickListener {
            Conts.selectedFilepath = ""
            filetype = "pic"
            startActivityForResult(
                Intent(this@AddIconGiftoVideo, SelectImage::class.java),
                223
            )
        }

        // Ids not listed leave selectedlocation unchanged.
        radiogroup!!.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.topleft -> selectedlocation = "topleft"
                R.id.topright -> selectedlocation = "topright"
                R.id.centerleft -> selectedlocation = "centerleft"
                R.id.center -> selectedlocation = "center"
                R.id.centerright -> selectedlocation = "centerright"
                R.id.bottomleft -> selectedlocation = "bottomleft"
                R.id.bottomright -> selectedlocation = "bottomright"
            }
        }

        // Checks the position first and the overlay path second. Each failure shows a toast and
        // keeps the sheet open, and TextUtils.isEmpty treats null and "" alike.
        convert!!.setOnClickListener {
            if (TextUtils.isEmpty(selectedlocation)) {
                Toast.makeText(
                    this@AddIconGiftoVideo,
                    "Please select the water mark location first",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(Conts.selectedFilepath)) {
                Toast.makeText(
                    this@AddIconGiftoVideo,
                    "Please select the watermark first",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // All seven branches build the same intent and differ only in watermark_position,
            // which always equals selectedlocation. Each tap generates a fresh output name and
            // sends the input, overlay and output paths, the overlay type and the fixed
            // "watermarkonvideo" mode.
            if (TextUtils.equals(selectedlocation, "topleft")) {
                generatedvideopath = getNewFileName()
                val intent = Intent(this@AddIconGiftoVideo, VideoService::class.java)
                intent.putExtra("inputPath", videoPath)
                intent.putExtra("selectedfilepath", Conts.selectedFilepath)
                intent.putExtra("outputPath", generatedvideopath)
                intent.putExtra("watermark_position", "topleft")
                intent.putExtra("type", filetype)
                intent.putExtra("watermarktype", "watermarkonvideo")
                // Started rather than only bound, so the work is not tied to this screen's
                // binding; the sheet then closes and the progress dialog appears.
                startService(intent)
                dialog.dismiss()
                pd!!.show()
            } else if (TextUtils.equals(selectedlocation, "topright")) {
                generatedvideopath = getNewFileName()
                val intent = Intent(this@AddIconGiftoVideo, VideoService::class.java)
                intent.putExtra("inputPath", videoPath)
                intent.putExtra("selectedfilepath", Conts.selectedFilepath)
                intent.putExtra("outputPath", generatedvideopath)
                intent.putExtra("watermark_position", "topright")
                intent.putExtra("type", filetype)
                intent.putExtra("watermarktype", "watermarkonvideo")
                startService(intent)
                dialog.dismiss()
                pd!!.show()
            } else if (TextUtils.equals(selectedlocation, "centerleft")) {
                generatedvideopath = getNewFileName()
                val intent = Intent(this@AddIconGiftoVideo, VideoService::class.java)
                intent.putExtra("inputPath", videoPath)
                intent.putExtra("selectedfilepath", Conts.selectedFilepath)
                intent.putExtra("outputPath", generatedvideopath)
                intent.putExtra("watermark_position", "centerleft")
                intent.putExtra("type", filetype)
                intent.putExtra("watermarktype", "watermarkonvideo")
                startService(intent)
                dialog.dismiss()
                pd!!.show()
            } else if (TextUtils.equals(selectedlocation, "center")) {
                generatedvideopath = getNewFileName()
                val intent = Intent(this@AddIconGiftoVideo, VideoService::class.java)
                intent.putExtra("inputPath", videoPath)
                intent.putExtra("selectedfilepath", Conts.selectedFilepath)
                intent.putExtra("outputPath", generatedvideopath)
                intent.putExtra("watermark_position", "center")
                intent.putExtra("type", filetype)
                intent.putExtra("watermarktype", "watermarkonvideo")
                startService(intent)
                dialog.dismiss()
                pd!!.show()
            } else if (TextUtils.equals(selectedlocation, "centerright")) {
                generatedvideopath = getNewFileName()
                val intent = Intent(this@AddIconGiftoVideo, VideoService::class.java)
                intent.putExtra("inputPath", videoPath)
                intent.putExtra("selectedfilepath", Conts.selectedFilepath)
                intent.putExtra("outputPath", generatedvideopath)
                intent.putExtra("watermark_position", "centerright")
                intent.putExtra("type", filetype)
                intent.putExtra("watermarktype", "watermarkonvideo")
                startService(intent)
                dialog.dismiss()
                pd!!.show()
            } else if (TextUtils.equals(selectedlocation, "bottomleft")) {
                generatedvideopath = getNewFileName()
                val intent = Intent(this@AddIconGiftoVideo, VideoService::class.java)
                intent.putExtra("inputPath", videoPath)
                intent.putExtra("selectedfilepath", Conts.selectedFilepath)
                intent.putExtra("outputPath", generatedvideopath)
                intent.putExtra("watermark_position", "bottomleft")
                intent.putExtra("type", filetype)
                intent.putExtra("watermarktype", "watermarkonvideo")
                startService(intent)
                dialog.dismiss()
                pd!!.show()
            } else if (TextUtils.equals(selectedlocation, "bottomright")) {
                generatedvideopath = getNewFileName()
                val intent = Intent(this@AddIconGiftoVideo, VideoService::class.java)
                intent.putExtra("inputPath", videoPath)
                intent.putExtra("selectedfilepath", Conts.selectedFilepath)
                intent.putExtra("outputPath", generatedvideopath)
                intent.putExtra("watermark_position", "bottomright")
                intent.putExtra("type", filetype)
                intent.putExtra("watermarktype", "watermarkonvideo")
                startService(intent)
                dialog.dismiss()
                pd!!.show()
            }
        }
    }

    /**
     * Pauses playback and the AdMob banner; the Facebook banner has no pause step here.
     */
    override fun onPause() {
        super.onPause()
        mainbinding.videoview.pause()
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.pause()
            }
        }
    }

    /**
     * Stops playback and destroys whichever banners were created.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainbinding.videoview.stop()
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.destroy()
            }
            if (adView != null) {
                adView!!.destroy()
            }
        }
        // The binding made on resume ends here, and the service drops its callback to this screen.
        videoservice?.setwatermarkservice(null)
        unbindService(this)
    }

    /**
     * Builds a timestamped MP4 path in a "Pdf Slide" folder, under public DCIM above Android 10
     * and under the storage root otherwise, creating the folder when it is absent. In the pattern,
     * SS is milliseconds padded to at least two digits, so 7 ms becomes "07" and 345 ms "345", and
     * names can differ in length. Two calls in the same millisecond give the same name.
     */
    fun getNewFileName(): String {
        val formatter = SimpleDateFormat("yyyyMMddHHmmssSS")
        val now = Date()
        val strDate = formatter.format(now)
        val path: String = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val folder = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}/Pdf Slide")
            folder.absolutePath
        } else {
            val folder = File("${Environment.getExternalStorageDirectory()}/Pdf Slide")
            folder.absolutePath
        }
        val pathFile = File(path)
        if (!pathFile.exists()) {
            pathFile.mkdirs()
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pathFile.absolutePath + "/" + "watermark" + strDate + ".mp4"
        } else {
            pathFile.absolutePath + "/" + "watermark" + strDate + ".mp4"
        }
    }

    /**
     * For both request codes the returned "filepath" extra is shown in the sheet's preview through
     * Glide; a cancelled pick or any other code changes nothing. The preview does not set the path
     * that convert checks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 222) {
            val gifpath = data!!.getStringExtra("filepath")
            Glide.with(this@AddIconGiftoVideo).load(gifpath).into(imageselected!!)
        } else if (resultCode == RESULT_OK && requestCode == 223) {
            val gifpath = data!!.getStringExtra("filepath")
            Glide.with(this@AddIconGiftoVideo).load(gifpath).into(imageselected!!)
        }
    }

    /**
     * Runs after the bindService call in onResume, and the cast needs the binder to be
     * VideoService's binder class. Registering onwater is what lets the service reach this screen
     * when a conversion finishes.
     */
    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder) {
        val binder = iBinder as VideoService.VideoSeviceBinder
        videoservice = binder.getService()
        videoservice!!.setwatermarkservice(onwater)
    }

    /**
     * Leaves videoservice as it is when the connection drops unexpectedly.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
    }

    /**
     * Resumes the AdMob banner if one exists, then binds with BIND_AUTO_CREATE, which creates the
     * service if it is not already running.
     */
    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.resume()
            }
        }
        bindService(
            Intent(
                this,
                VideoService::class.java
            ), this, BIND_AUTO_CREATE
        )
    }
}

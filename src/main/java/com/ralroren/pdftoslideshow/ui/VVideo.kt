/*
 * Displays one exported video file. onCreate reads the path from the "paths" extra and fills the
 * title, path, size, duration and thumbnail views from the file on disk. It also wires the back,
 * play and share buttons. Play hands the same path on to Play under the same extra key, and share
 * exposes the file through the app's FileProvider authority. When the stored "status" flag is
 * false, a native ad is loaded and kept in nativeAd. The flag read in onCreate also decides
 * whether onDestroy releases that ad.
 */
package com.ralroren.pdftoslideshow.ui

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.databinding.VvideoBinding
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Shows a produced video, given by the "paths" extra: its name, path, size, duration and a
 * thumbnail, with play and share. The native ad slot is filled as on Main unless "status" is true.
 */
class VVideo : AppCompatActivity() {
    /**
     * Inflated on first use, which is the setContentView call in onCreate, so every later access
     * sees the same view tree.
     */
    val binding: VvideoBinding by lazy { VvideoBinding.inflate(layoutInflater) }
    /**
     * Kept as a field so the play listener sends the same path that filled the views.
     */
    var videoPath: String? = null
    /**
     * The ad being shown, owned by this activity: a replaced ad is destroyed before the new one is
     * stored, and onDestroy releases the last one.
     */
    var nativeAd: NativeAd? = null
    /**
     * True when the stored "status" flag is set; then no ad is loaded and onDestroy skips the ad
     * cleanup.
     */
    var adsstatus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both system bars take purple_200; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window
        // paint those bar colours itself.
        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)

        videoPath = intent.getStringExtra("paths")
        val file = File(videoPath ?: "")
        binding.titleTextView.text = file.name
        binding.paths.text = file.absolutePath
        binding.sizeTextView.text = Formatter.formatShortFileSize(this, file.length())
        // Duration and thumbnail both read the file through its absolute path; MINI_KIND asks for
        // the smaller thumbnail size.
        binding.durationTextView.text = videoDuration(file.absolutePath)
        binding.image.setImageBitmap(
            ThumbnailUtils.createVideoThumbnail(file.absolutePath, MediaStore.Images.Thumbnails.MINI_KIND)
        )

        binding.back.setOnClickListener { finish() }
        binding.play.setOnClickListener {
            startActivity(Intent(this@VVideo, Play::class.java).putExtra("paths", videoPath))
        }
        binding.share.setOnClickListener {
            // The authority is the package name plus ".provider" and has to match the app's
            // declared FileProvider, or getUriForFile throws; the read grant lets the receiving
            // app open the uri.
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            val share = Intent(Intent.ACTION_SEND)
            share.type = "video/*"
            share.putExtra(Intent.EXTRA_STREAM, uri)
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, "Share video"))
        }

        SubscribePerefrences.init(this)
        // readbool gets false as its default, so an absent flag means ads are loaded.
        adsstatus = SubscribePerefrences.readbool("status", false)!!
        if (!adsstatus) {
            MobileAds.initialize(this) { }
            // The ad unit id comes from the nativeads string resource.
            AdLoader.Builder(this, resources.getString(R.string.nativeads))
                .forNativeAd { ad ->
                    if (isDestroyed || isFinishing || isChangingConfigurations) {
                        ad.destroy()
                        return@forNativeAd
                    }
                    // Any earlier ad is destroyed before the new one takes its place, so only one
                    // ad is held at a time.
                    nativeAd?.destroy()
                    nativeAd = ad
                    showNativeAd(ad)
                }
                .withAdListener(object : AdListener() {
                    // A failed load leaves the placeholder as laid out.
                    override fun onAdFailedToLoad(adError: LoadAdError) {}
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    /** The headline, body, media and call to action of the ad, in the adsnativelayout slot. */
    private fun showNativeAd(ad: NativeAd) {
        val frameLayout: FrameLayout = binding.nativeadsplaceholder
        // Inflated with the placeholder as parent for layout params but not attached, because the
        // old content is removed only after this view is filled.
        val adView = layoutInflater.inflate(R.layout.adsnativelayout, frameLayout, false) as NativeAdView
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        (adView.headlineView as TextView).text = ad.headline
        (adView.bodyView as TextView).text = ad.body
        (adView.callToActionView as TextView).text = ad.callToAction
        // The asset views are registered and filled before setNativeAd, so the ad view knows which
        // child shows which asset.
        adView.mediaView!!.setMediaContent(ad.mediaContent)
        adView.setNativeAd(ad)
        // Clearing first means a later ad replaces the earlier ad's view instead of stacking
        // beside it.
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
    }

    /** The length of the video as "m min, s sec", or "0 min, 0 sec" when it can't be read. */
    private fun videoDuration(path: String): String {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            // A missing duration counts as 0 ms. Example: 125400 ms gives 2 minutes, then 125
            // seconds minus 120 leaves 5, so "2 min, 5 sec".
            val millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
            String.format("%d min, %d sec", minutes, TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes))
        } catch (e: Exception) {
            "0 min, 0 sec"
        } finally {
            // Released in finally, so the retriever's native resources go back whether the read
            // worked or threw.
            retriever.release()
        }
    }

    override fun onDestroy() {
        // There is an ad to release only when onCreate loaded one.
        if (!adsstatus) {
            nativeAd?.destroy()
        }
        super.onDestroy()
    }
}

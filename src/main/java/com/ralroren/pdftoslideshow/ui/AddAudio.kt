/*
 * Plays a video whose path arrives in the "songs" extra, lets the user pick an audio file, and
 * merges the two with FFmpeg into a file under a "Pdf Slide" folder, then opens VVideo on the
 * result. A boolean "status" flag read through SubscribePerefrences decides whether ads are shown;
 * when they are, an AdMob adaptive banner loads first and a Facebook banner is loaded only if
 * AdMob fails. The merge runs on a worker thread and posts its outcome back to the main thread.
 * onPause, onResume and onDestroy pause, resume and release the player and the banners.
 */
package com.ralroren.pdftoslideshow.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize as AdmobAdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.databinding.AudiovideoBinding
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import com.ralroren.pdftoslideshow.utils.FileUtils
import java.io.File

class AddAudio : AppCompatActivity() {
    /**
     * Inflated on first access, which is setContentView in onCreate; every later access returns
     * that same binding.
     */
    val binding: AudiovideoBinding by lazy {
        AudiovideoBinding.inflate(layoutInflater)
    }
    /**
     * Loaded from the "status" key in onCreate; true hides all ad containers and skips every
     * banner lifecycle call.
     */
    var adsstatus:Boolean=false
    /**
     * Facebook banner; stays null unless the AdMob banner fails to load.
     */
    var adView:AdView?=null
    var uri: Uri? = null

    /**
     * Used both as the player source and as the FFmpeg input and File for naming the output, so it
     * must be a plain file path.
     */
    var videoPath:String?=null
    /**
     * Set by the picker and cleared by the close button; the merge button refuses to run while it
     * is null.
     */
    private var selectedAudioUri: Uri? = null
    var admobBanner: com.google.android.gms.ads.AdView? = null




    /**
     * Registered as a field initializer so registration happens before the activity starts. A
     * cancelled pick delivers null and leaves the current selection unchanged.
     */
    private val selectAudioLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            selectedAudioUri = it  // Store the audio URI
            binding.selectionlayout.visibility=View.VISIBLE
            binding.mergeaudio.visibility=View.VISIBLE
            binding.path.setText(getFileName(it))
        }
    }
    /**
     * Reads the DISPLAY_NAME column of the first row; returns "unknown" when the query returns no
     * cursor or no rows.
     */
    private fun getFileName(uri: Uri): String {
        var result = "unknown"
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                result = cursor.getString(nameIndex)
            }
        }
        return result
    }

    @SuppressLint("SdCardPath")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.navigationBarColor=resources.getColor(R.color.purple_200)
        // Set status bar color
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.purple_200)

        videoPath = intent.getStringExtra("songs")
        SubscribePerefrences.init(this)
        // getBoolean always yields a value, so the !! only unwraps the nullable return type.
        adsstatus=SubscribePerefrences.readbool("status",false)!!
        if (adsstatus){
            // Premium user: hide all AdViews
            binding.txtads.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE       // Admob
            binding.bannerContainer.visibility = View.GONE       // Facebook
        }

        else {
            MobileAds.initialize(this) {}
            // Posting defers the setup until the container has been laid out, so getAdSize can
            // read its real width instead of 0.
            binding.adViewContainer.post {
                admobBanner = com.google.android.gms.ads.AdView(this).apply {
                    adUnitId = getString(R.string.admobbanner)
                }

                binding.adViewContainer.removeAllViews() // Clear previous ads
                binding.adViewContainer.addView(admobBanner)
                val adSize = getAdSize() // Get adaptive size
                // The AdMob size has to be set before loadAd is called.
                admobBanner!!.setAdSize(adSize) // Set it dynamically
                val adRequest=AdRequest.Builder().build()
                admobBanner!!.loadAd(adRequest)
                admobBanner!!.adListener=object : AdListener(){
                    override fun onAdLoaded() {
                        binding.txtads.visibility= View.GONE
                        binding.adViewContainer.visibility= View.VISIBLE
                        binding.bannerContainer.visibility= View.GONE
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        binding.txtads.visibility= View.GONE
                        binding.adViewContainer.visibility= View.GONE
                        binding.bannerContainer.visibility= View.VISIBLE
                        // Fall back to a Facebook banner when the AdMob banner fails
                        adView = AdView(this@AddAudio, resources.getString(R.string.facebookbanner), AdSize.BANNER_HEIGHT_50)
                        binding.bannerContainer.addView(adView)
                        val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                            // On a Facebook error the banner container stays visible but empty,
                            // because onAdFailedToLoad already made it visible.
                            override fun onError(ad: Ad, adError: AdError) {
                                // Ad error callback
                            }

                            override fun onAdLoaded(ad: Ad) {
                                binding.txtads.visibility= View.GONE
                                binding.adViewContainer.visibility= View.GONE
                                binding.bannerContainer.visibility= View.VISIBLE
                                // Ad loaded callback
                            }
                            override fun onAdClicked(ad: Ad) {
                                // Ad clicked callback
                            }

                            override fun onLoggingImpression(ad: Ad) {
                                // Ad impression logged callback
                            }
                        }
                        val loadAdConfig = adView!!.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build()
                        adView!!.loadAd(loadAdConfig)
                    }

                    override fun onAdClosed() {}
                }
            }
        }

        // The same path feeds the player here and the merge command later.
        uri= Uri.parse(videoPath)
        binding.videoview.setMedia(uri)
        binding.videoview.setOnPreparedListener {
            binding.videoview.start()
        }
        // Stops playback before finishing; if stopping throws, the screen still finishes.
        binding.back.setOnClickListener {
            try {
                binding.videoview.stop()
                finish()
            }catch (e:Exception){
                finish()
            }
        }
        binding.attachaudio.setOnClickListener {

            selectAudioLauncher.launch("audio/*")
        }

        // Resets the picked audio, so the merge controls hide and a later merge click shows the
        // toast.
        binding.close.setOnClickListener {
            binding.selectionlayout.visibility=View.GONE
            binding.mergeaudio.visibility=View.GONE
            binding.path.setText("")
            selectedAudioUri=null
        }
        val rootfilename="Pdf Slide"
        // SDK_INT > Q means API 30 and up use DCIM/Pdf Slide; API 29 and below use Pdf Slide at
        // the root of external storage.
        val rootFolder =if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/$rootfilename"
        ).absolutePath else File (Environment.getExternalStorageDirectory().toString() + "/$rootfilename").absolutePath
        val mediaStorageDirs = File(rootFolder)
        // Created once here, before any merge can write into it.
        if (!mediaStorageDirs.exists()) {
            mediaStorageDirs.mkdirs()
        }
        binding.mergeaudio.setOnClickListener {
            if (selectedAudioUri == null) {
                Toast.makeText(this, "Please select both video and audio files.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val videoFile = File(videoPath)
            // The !! below throws if no file path can be derived from the picked audio Uri.
            val audioPath = FileUtils.getPath(this, selectedAudioUri!!)
            // For a video named clip.mp4 the output is audio_addclip.mp4 in that folder; the -y
            // flag overwrites an earlier output with the same name.
            val finalvideoPaths = File(mediaStorageDirs.absolutePath,"audio_add"+ videoFile.name).absolutePath

            // Start merging
            mergeAudioWithVideo(videoPath!!, audioPath!!, finalvideoPaths)
        }

    }


    /**
     * Shows progress, runs FFmpeg off the main thread, and on success opens VVideo with the output
     * path under "paths".
     */
    private fun mergeAudioWithVideo(videoPath: String, audioPath: String, outputPath: String) {
        binding.progressBar.visibility = View.VISIBLE
        binding.status.visibility = View.VISIBLE
        binding.progressBar.progress = 0
        binding.status.text = "Merging in progress..."

        // The video stream is copied as is and the audio is re-encoded; only the first video
        // stream of input 0 and the first audio stream of input 1 reach the output.
        val command = arrayOf(
            "-i", videoPath,    // Input video file
            "-i", audioPath,    // Input audio file
            "-c:v", "copy",     // Copy the video stream without re-encoding
            "-c:a", "aac",      // Encode audio to AAC
            "-strict", "experimental",  // Allow AAC encoding
            "-map", "0:v:0",    // Map the first video stream
            "-map", "1:a:0",    // Map the first audio stream
            "-y",               // Overwrite output file if exists
            outputPath          // Output file path
        )

        // Set up FFmpeg to track progress
        Config.enableStatisticsCallback { statistics ->
            val progress = statistics.time / 1000  // Convert milliseconds to seconds
            binding.progressBar.progress = progress.toInt()
        }

        // FFmpeg.execute blocks until the command ends, so it runs on its own thread and touches
        // views only inside runOnUiThread.
        Thread {
            val returnCode = FFmpeg.execute(command)
            runOnUiThread {
                // A return code of 0 means success; any other code shows FFmpeg's last output in
                // the status text.
                if (returnCode == 0) {
                    binding.status.text = "Merge completed Successfully!"
                    // After a 2000 ms delay the progress views are hidden, the result screen
                    // opens, and the new file is handed to the media scanner so gallery apps can
                    // list it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.progressBar.visibility = View.GONE
                        binding.status.visibility = View.GONE
                        startActivity(Intent(this,VVideo::class.java).apply {
                            putExtra("paths",outputPath)
                        })
                        MediaScannerConnection.scanFile(
                            this,
                            arrayOf(outputPath),
                            arrayOf("mp4"),
                            null
                        )
                    }, 2000)

                } else {
                    binding.status.text = "Merge failed: ${Config.getLastCommandOutput()}"
                }
            }
        }.start()
    }
    /**
     * Converts a pixel width to dp for the adaptive size: for example, 1080 px at density 2.75
     * gives 392 dp. A container width of 0 falls back to the full screen width.
     */
    private fun getAdSize(): AdmobAdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = binding.adViewContainer.width.toFloat().takeIf { it != 0f } ?: outMetrics.widthPixels.toFloat()
        val adWidth = (widthPixels / outMetrics.density).toInt()

        return AdmobAdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    /**
     * Pauses the player together with the AdMob banner that onResume later resumes.
     */
    override fun onPause() {
        super.onPause()
        binding.videoview.pause()
        // Premium users never get a banner, so nothing is paused for them.
        if (!adsstatus) {
            admobBanner?.pause()
        }
    }

    /**
     * adView is still null when the AdMob banner loaded, so the safe call skips it.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoview.stop()
        if (!adsstatus) {
            admobBanner?.destroy()
            adView?.destroy()
        }
        // The process-wide callback would otherwise keep this screen's views.
        Config.enableStatisticsCallback(null)
    }

    /**
     * Behaves like the back button: stops the player, then finishes even if stopping throws.
     */
    override fun onBackPressed() {
        try {
            binding.videoview.stop()
            finish()
        }catch (e:Exception){
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            admobBanner?.resume()
        }
    }
}

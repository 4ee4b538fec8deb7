/*
 * Lists the PDF files that the external MediaStore volume reports, lets the user filter them by
 * name, and opens a chosen path in the Selection activity, with ads unless the stored "status"
 * flag is true. onCreate reads that flag, sets up an adaptive banner that falls back to a
 * com.facebook.ads banner when it fails to load, preloads an interstitial and starts LoadPdf.
 * LoadPdf runs searchPdfFiles and the name sort off the UI thread, then hands the shared
 * pdflistModel to PdfAdapter. show() stores a path in pathsGlobal and either opens Selection at
 * once or goes through admobIntrestial, so Selection opens after the ad. onActivityResult handles
 * request code 101 on its own path, rejecting encrypted PDFs and skipping ads.
 */
package com.ralroren.pdftoslideshow.ui

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.Ad
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.itextpdf.text.pdf.PdfReader
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.adapter.PdfAdapter
import com.ralroren.pdftoslideshow.databinding.PdfBinding
import com.ralroren.pdftoslideshow.model.PdfModel
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import com.ralroren.pdftoslideshow.utils.PathUtil
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Comparator
import android.app.ProgressDialog

class Pdf : AppCompatActivity() {
    var pdfListAdapter: PdfAdapter? = null
    var search: ImageView? = null
    var intrestial: InterstitialAd? = null
    var adView: com.facebook.ads.AdView? = null

    /**
     * True when the "status" preference was stored as true; then no ads are created and every ad
     * lifecycle call in this class is skipped.
     */
    var adsstatus = false
    val binding: PdfBinding by lazy { PdfBinding.inflate(layoutInflater) }

    /**
     * Last path passed to show(); kept in a field because the interstitial dismissal callback that
     * opens Selection runs later and has no other way to reach it.
     */
    var pathsGlobal = ""
    var admobBanner: com.google.android.gms.ads.AdView? = null
    /**
     * Both ad views are nullable, so a banner that was never created, such as the com.facebook.ads
     * one when the first banner loaded, is simply passed over.
     */
    override fun onDestroy() {
        if (!adsstatus){
            admobBanner?.destroy()
            adView?.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (!adsstatus){
            admobBanner?.pause()
        }
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        if (!adsstatus){
            admobBanner?.resume()
        }
    }

    /**
     * Turns the container width from pixels into dp for the adaptive banner. Example: container
     * width 0, screen 1080 px at density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private fun getAdSize(): AdSize {
            // Determine the screen width (less decorations) to use for the ad width.
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.adViewContainer.width.toFloat()
            // The container reports 0 until it has been laid out, so the full screen width is used
            // instead.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            // Get adaptive ad size and return for setting on the ad view.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }


    /**
     * With an ad loaded, it shows the ad and leaves opening Selection to the dismissal callback;
     * with none, it starts a load for the next call and opens Selection straight away. Both
     * branches pass pathsGlobal as the "path" extra.
     */
    fun admobIntrestial() {
        if (intrestial != null) {
            intrestial!!.show(this)

            val adRequest = AdRequest.Builder().build()

            intrestial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // The shown ad was cleared in onAdShowedFullScreenContent, so a fresh one is
                    // loaded here and placed in intrestial for the next call; a failed load leaves
                    // it null.
                    InterstitialAd.load(this@Pdf,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                this@Pdf.intrestial = interstitialAd
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                this@Pdf.intrestial = null
                            }
                        })
                    val intent = Intent(this@Pdf, Selection::class.java)
                    intent.putExtra(
                        "path", pathsGlobal
                    )
                    startActivity(intent)
                }

                override fun onAdShowedFullScreenContent() {
                    // Clearing the field makes a later admobIntrestial call take the load branch
                    // instead of reusing this ad.
                    intrestial = null
                }

                // An ad that cannot show is replaced, and Selection opens as on dismissal.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onAdDismissedFullScreenContent()
                }
            }
        } else {
            // Selection is not held up waiting for this load; the ad only serves a later call.
            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(this,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        this@Pdf.intrestial = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        this@Pdf.intrestial = null
                    }
                })
            val intent = Intent(this, Selection::class.java)
            intent.putExtra(
                "path", pathsGlobal
            )
            startActivity(intent)
        }
    }


    /**
     * Entry point for a picked path: with adsstatus true Selection opens directly, otherwise the
     * interstitial flow decides when it opens.
     */
    fun show(paths:String) {
        pathsGlobal = paths
        if (adsstatus) {
            val intent = Intent(this, Selection::class.java)
            intent.putExtra(
                "path", pathsGlobal
            )
            startActivity(intent)
        } else {
            admobIntrestial()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.run {
            window.navigationBarColor =
                ResourcesCompat.getColor(resources, R.color.purple_200, null)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
            SubscribePerefrences.init(this@Pdf)
            // Defaulting to false means ads are shown unless the flag was saved as true.
            adsstatus = SubscribePerefrences.readbool("status", false)!!

            if (adsstatus)
            {
                txtads.visibility = View.GONE
                adViewContainer.visibility = View.GONE
               bannerContainer.visibility = View.GONE
            }
            else{

                MobileAds.initialize(this@Pdf) {}
                // post defers the banner setup until the container has been laid out, so getAdSize
                // can read its real width.
                adViewContainer.post {
                    // Create an ad view.
                    admobBanner= com.google.android.gms.ads.AdView(this@Pdf)

                    admobBanner!!.adUnitId = getString(R.string.admobbanner)
                    // Clearing first keeps the container holding only this one banner.
                    adViewContainer.removeAllViews()
                    adViewContainer.addView(admobBanner)

                    // Calculate the adaptive banner size.
                    val adSize = getAdSize()
                    admobBanner!!.setAdSize(adSize)

                    // Start loading an ad.
                    val adRequest = AdRequest.Builder().build()
                    admobBanner!!.loadAd(adRequest)
                    admobBanner!!.setAdListener(object : com.google.android.gms.ads.AdListener() {
                        // A loaded banner shows its own container and hides the fallback
                        // container.
                        override fun onAdLoaded() {
                            txtads.visibility = View.GONE
                            adViewContainer.visibility = View.VISIBLE
                            bannerContainer.visibility = View.GONE

                        }

                        // On failure a 50 dp com.facebook.ads banner is placed in bannerContainer;
                        // it is stored in adView so onDestroy can release it.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            txtads.visibility = View.GONE
                            adViewContainer.visibility = View.GONE
                            bannerContainer.visibility = View.VISIBLE

                            adView = com.facebook.ads.AdView(
                                this@Pdf,
                                resources.getString(R.string.facebookbanner),
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50
                            )
                         bannerContainer.addView(adView)

// Set a listener to get notified on changes or when the user interact with the ad.
                            val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                                    // Ad error callback

                                }

                                override fun onAdLoaded(ad: Ad) {
                                    txtads.visibility = View.GONE
                                    adViewContainer.visibility = View.GONE
                                    bannerContainer.visibility = View.VISIBLE
                                    // Ad loaded callback

                                }

                                override fun onAdClicked(ad: Ad) {
                                    // Ad clicked callback
                                }

                                override fun onLoggingImpression(ad: Ad) {
                                    // Ad impression logged callback
                                }
                            }

// Request an ad
                            adView!!.loadAd(
                                adView!!.buildLoadAdConfig()
                                    .withAdListener(adListener)
                                    .build()
                            )
                        }

                        override fun onAdClosed() {

                        }
                    })

                }
            }
            // Preloading means the first show() call can already display an interstitial; if this
            // load fails, intrestial stays null and show() opens Selection directly.
            if (!adsstatus) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(this@Pdf, resources.getString(R.string.admobintrestial), adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            this@Pdf.intrestial = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            this@Pdf.intrestial = null
                        }
                    })
            }

            binding.back.setOnClickListener { finish() }
            val mLayoutManager = LinearLayoutManager(this@Pdf)
            mLayoutManager.orientation = RecyclerView.VERTICAL
            pdflisting.layoutManager = mLayoutManager
            try {
                // execute returns at once; pdfListAdapter stays null until onPostExecute sets it.
                LoadPdf(this@Pdf).execute()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Each tap flips the search bar between shown and hidden.
            binding.search.setOnClickListener {
                if (binding.searchlayout.visibility == View.GONE) {
                    binding.searchlayout.visibility = View.VISIBLE
                } else {
                    binding.searchlayout.visibility = View.GONE
                }
            }

            binding.searchpdf.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    try {
                        // Before LoadPdf finishes pdfListAdapter is null, so the call throws, the
                        // catch drops it and that text is not applied; returning false leaves the
                        // SearchView's default handling in place.
                        pdfListAdapter!!.filter.filter(newText)
                    } catch (e: Exception) {
                    }
                    return false
                }
            })
        }
    }

    /**
     * Reads columns by position in the projection LoadPdf builds: 0 is DATA (the path), 1 SIZE, 3
     * TITLE. Each entry's name, size text and date come from the File itself, not from the cursor
     * values. Rows are appended to the shared pdflistModel, which is also returned. Since
     * doInBackground calls it, the list or empty view is switched on the UI thread.
     */
    fun searchPdfFiles(uri: Uri?, ducumentsUri: Array<String>, docsProjection: String?): List<PdfModel> {
        val cursor: Cursor? =
            uri?.let { contentResolver.query(it, ducumentsUri, docsProjection, null, null) }
        // A null uri or cursor skips the loop, so the list keeps whatever it already held and the
        // empty view shows only if that is nothing.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val path: String = cursor.getString(0)
                val size = cursor.getLong(1)
                val name = cursor.getString(3)
                val myFile = File(path)
                // File.length() is 0 both for empty files and for paths that no longer exist, so
                // both kinds of row are dropped.
                if (myFile.length() == 0L) {
                } else {
                    // Formats as two-digit month, two-digit day and four-digit year, separated by
                    // slashes.
                    val df: DateFormat = SimpleDateFormat("MM/dd/yyyy")
                    pdflistModel.add(
                        PdfModel(
                            myFile.name,
                            Formatter.formatShortFileSize(this@Pdf, myFile.length()),
                            df.format(myFile.lastModified()),
                            path
                        )
                    )
                }
            }
            cursor.close()
        }
        runOnUiThread {
            if (pdflistModel.size == 0) {
                binding.pdflisting.visibility = View.GONE
                binding.emptylayout.visibility = View.VISIBLE
            } else {
                binding.pdflisting.visibility = View.VISIBLE
                binding.emptylayout.visibility = View.GONE
            }
        }
        return pdflistModel
    }

    /**
     * Filled on the background thread, sorted, then given to PdfAdapter; it is never cleared, so
     * each LoadPdf run adds to what is already there.
     */
    var pdflistModel = ArrayList<PdfModel>()
    /**
     * onPreExecute shows the dialog and builds the query, doInBackground fills and sorts
     * pdflistModel, onPostExecute binds the adapter. The adapter is created only after the sort,
     * so the list first appears in name order.
     */
    inner class LoadPdf(context: Pdf) : AsyncTask<String?, String?, Boolean?>() {
        var context: Pdf
        var progressDialog: ProgressDialog? = null
        lateinit var docsProjection: Array<String>

        var ducumentsUri: Uri? = null
        // Selection clause matching paths that end in ".pdf"; SQLite's LIKE ignores case for
        // ASCII, so ".PDF" matches too.
        var pdfExt = MediaStore.Files.FileColumns.DATA + " LIKE '%." + "pdf" + "'"
        override fun onPreExecute() {
            super.onPreExecute()
            runOnUiThread {
                progressDialog = ProgressDialog(this@Pdf)
                progressDialog!!.setMessage("Loading...")
                progressDialog!!.show()
            }

            // The "external" volume covers shared storage, where the PDF rows are looked up.
            ducumentsUri = MediaStore.Files.getContentUri("external")
            docsProjection = arrayOf(
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.TITLE
            )
        }

        override fun doInBackground(vararg strings: String?): Boolean? {
            searchPdfFiles(ducumentsUri, docsProjection, pdfExt)
            // Sorting here keeps the work off the UI thread; FileName orders by name without
            // regard to case.
            Collections.sort(pdflistModel, FileName())
            return true
        }

        override fun onPostExecute(aBoolean: Boolean?) {
            super.onPostExecute(aBoolean)
            runOnUiThread {
                // Closes the dialog opened in onPreExecute before the list is shown.
                progressDialog!!.cancel()

                pdfListAdapter = PdfAdapter(context, pdflistModel)
                binding.pdflisting.adapter = pdfListAdapter
            }
        }

        init {
            this.context = context
        }
    }

    /**
     * Case-insensitive name order, e.g. "apple.pdf" comes before "Banana.pdf", while plain
     * compareTo would put "Banana.pdf" first because uppercase letters sort before lowercase.
     */
    inner class FileName : Comparator<PdfModel> {
        override fun compare(p0: PdfModel?, p1: PdfModel?): Int {
            val name: String = p0!!.name
            val name2: String = p1!!.name
            return name.compareTo(name2, ignoreCase = true)
        }

    }

    /**
     * Acts only on RESULT_OK with request code 101. The uri is resolved to a file path through
     * PathUtil, PdfReader is used only to read the encryption flag, and an unencrypted file opens
     * in Selection; unlike show(), this path shows no ads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 101){
                val uri = data!!.data
                var file: File? = null
                try{
                    file = PathUtil.getPath(this, uri!!)?.let { File(it) }
                }catch(ex : Exception ){
                    ex.printStackTrace()
                }
                // A uri that gives no file path can't be read.
                if (file == null) {
                    Toast.makeText(this, "File Can't Open", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    // The reader is closed before Selection starts, so it only serves the
                    // encryption check.
                    val reader = PdfReader(file.absolutePath)
                    val encrypted = reader.isEncrypted()
                    reader.close()
                    if (encrypted) {
                        Toast.makeText(this, "Protected File Can't Extract", Toast.LENGTH_SHORT).show()
                    }else{

                        val intent = Intent(this, Selection::class.java)
                        // NEW_TASK starts Selection in a new task instead of the caller's.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra(
                            "path", file.absolutePath
                        )
                        startActivity(intent)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(this, "Protected File Can't Extract", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}

/*
 * Lets the user choose pages of the PDF named by the "path" intent extra, renders the chosen pages
 * to JPEG files and then opens VideoEdit. onCreate styles the system bars, sets up banner ads
 * unless the "status" preference is true, wires the select-all toggle and Next button, builds the
 * export dialog and starts FetchPages. FetchPages fills listPositions with one Position per page
 * and copies every entry into tempPositionList, which holds the current selection; the adapter's
 * OnPositionChaned callbacks then add to it or remove from it and keep the counter text in step.
 * GeneratePDF walks tempPositionList, renders each page through createImageFile and records the
 * file paths in imagesPathList. The three lists live in the companion object and are shared by the
 * tasks, the callbacks and other screens.
 */
package com.ralroren.pdftoslideshow.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.adapter.SelectionAdapter
import com.ralroren.pdftoslideshow.databinding.SelectionBinding
import com.ralroren.pdftoslideshow.interfaces.OnPositionChaned
import com.ralroren.pdftoslideshow.model.Position
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import com.ralroren.pdftoslideshow.utils.GridSpacingItemDecoration
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.SeekableByteChannel

class Selection : AppCompatActivity() {
    var filepath: String? = null
    var pdfFile: File? = null
    var selectionadapter: SelectionAdapter? = null
    /**
     * Total pages of the open document, set by FetchPages and again by GeneratePDF, used in the
     * "n/PageCount Page Selected" counter text.
     */
    var PageCount = 0

    /**
     * Running number of pages rendered in the current GeneratePDF run, used to work out the
     * progress percentage; reset to 0 in GeneratePDF.onPostExecute so the next export starts from
     * zero.
     */
    var count = 0

    /**
     * Non-cancelable export progress dialog, shown in GeneratePDF.onPreExecute and closed in its
     * onPostExecute.
     */
    var fetchpagedialog: Dialog? = null

    /**
     * SeekBar used only as a 0 to 100 progress bar, with its thumb made transparent in onCreate.
     */
    var circularProgressIndicator: SeekBar? = null

    var exportprogress: TextView? = null

    /**
     * Inflated on first access, which happens in onCreate before setContentView; getAdSize reads
     * the same binding.
     */
    val binding by lazy {
        SelectionBinding.inflate(layoutInflater)
    }

    /**
     * Converts the banner container's width from pixels to dp for the adaptive size, for example
     * 1080 px at density 2.75 gives 392 dp; a width of 0 means the container is not laid out yet,
     * so the screen width is used instead.
     */
    private fun getAdSize(): AdSize {
        val display: Display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density: Float = outMetrics.density
        var adWidthPixels: Float = binding.adViewContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()

        // Adaptive banner size for the container width in the current orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }


    /**
     * True when the "status" preference says no ads should show; the lifecycle methods below then
     * skip every banner call.
     */
    var adsstatus = false
    var admobBanner: com.google.android.gms.ads.AdView? = null
    var adView: com.facebook.ads.AdView? = null
    override fun onDestroy() {
        if (!adsstatus) admobBanner?.destroy()
        if (!adsstatus) adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        if (!adsstatus) admobBanner?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!adsstatus) admobBanner?.resume()
    }

    /**
     * Setting navigationBarColor and statusBarColor needs API 21, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.navigationBarColor = ResourcesCompat.getColor(
            resources,
            R.color.purple_200,
            null
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(
            resources,
            R.color.purple_200,
            null
        )


        // Preferences must be initialised before readbool; the !! relies on readbool returning the
        // given default when the key is absent.
        SubscribePerefrences.init(this)
        adsstatus = SubscribePerefrences.readbool("status", false)!!
        if (adsstatus) {
            binding.txtads.visibility = View.GONE
            binding.adViewContainer.visibility = View.GONE
            binding.bannerContainer.visibility = View.GONE
        } else {
            MobileAds.initialize(this) { }

            binding.adViewContainer.apply {
                // Posted so that the container has been measured before getAdSize reads its width.
                post {
                    admobBanner = com.google.android.gms.ads.AdView(this@Selection)
                    admobBanner!!.adUnitId = getString(R.string.admobbanner)
                    // Clearing the container first leaves only the new banner in it.
                    binding.adViewContainer.removeAllViews()
                    binding.adViewContainer.addView(admobBanner)
                    val adSize: AdSize? = getAdSize()
                    admobBanner!!.setAdSize(adSize)
                    val adRequest = AdRequest.Builder().build()
                    admobBanner!!.loadAd(adRequest)
                    admobBanner!!.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            binding.txtads.visibility = View.GONE
                            binding.adViewContainer.visibility = View.VISIBLE
                            binding.bannerContainer.visibility = View.GONE
                        }

                        // Falls back to a Facebook banner when the AdMob banner fails
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            binding.txtads.visibility = View.GONE
                            binding.adViewContainer.visibility = View.GONE
                            binding.bannerContainer.visibility = View.VISIBLE
                            // The fallback banner is created only after the AdMob banner fails,
                            // and it goes into a separate container so the two are never shown
                            // together.
                            adView = AdView(
                                this@Selection,
                                resources.getString(R.string.facebookbanner),
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50
                            )
                            binding.bannerContainer.addView(adView)
                            val adListener: com.facebook.ads.AdListener = object :
                                com.facebook.ads.AdListener {
                                override fun onAdLoaded(ad: Ad) {
                                    binding.txtads.visibility = View.GONE
                                    binding.adViewContainer.visibility = View.GONE
                                    binding.bannerContainer.visibility = View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad) {}

                                override fun onError(ad: Ad, adError: AdError) {
                                }

                                override fun onLoggingImpression(ad: Ad) {}
                            }
                            val loadAdConfig =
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
        }

        // The list lives in the companion object and outlives earlier instances of this screen, so
        // old pages are cleared before FetchPages refills it.
        listPositions.clear()
        filepath = intent.getStringExtra("path")
        pdfFile = File(filepath)

        binding.back.setOnClickListener {
            finish()
        }

        // Checking the toggle copies every page into the selection and checks all rows, for
        // example "10/10 Page Selected" for a 10-page file; unchecking empties the selection and
        // shows "0/10".
        binding.selectdeselect.setOnClickListener {
            if (binding.selectdeselect.isChecked) {
                binding.selectpagecount.text = "$PageCount/$PageCount Page Selected"
                tempPositionList.clear()
                tempPositionList.addAll(listPositions)
                selectionadapter!!.updateCheckList(true)
            } else {
                binding.selectpagecount.text = "0/$PageCount Page Selected"
                tempPositionList.clear()
                selectionadapter!!.updateDeCheckList(true)
            }
        }


        // Kept in the companion object so FetchPages.onPostExecute can cancel it when the adapter
        // cannot be created.
        progressDialog = ProgressDialog(this@Selection)
        progressDialog!!.setMessage("Fetching")
        progressDialog!!.show()

        // Started before the export dialog is built; that dialog is only needed once Next is
        // pressed.
        FetchPages().execute()


        fetchpagedialog = Dialog(this@Selection)
        fetchpagedialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        fetchpagedialog!!.setContentView(R.layout.dialogexportedpdf)
        fetchpagedialog!!.setCancelable(false)
        fetchpagedialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        circularProgressIndicator = fetchpagedialog!!.findViewById(R.id.exportprogress)
        circularProgressIndicator!!.max = 100
        // The max of 100 matches the percentages published by GeneratePDF, and a zero alpha hides
        // the thumb so the bar cannot look draggable.
        circularProgressIndicator!!.thumb.mutate().alpha = 0
        exportprogress = fetchpagedialog!!.findViewById(R.id.exportproresstext)


        // An export needs at least one selected page; otherwise only a toast is shown.
        binding.next.setOnClickListener {
            if (tempPositionList.size != 0)
                GeneratePDF().execute()
            else
                Toast.makeText(
                    this@Selection,
                    "Select Page for Slide Share",
                    Toast.LENGTH_SHORT
                )
                    .show()
        }
    }


    @Throws(IOException::class)
    private fun createImageFile(count: Int): File {
        val slishowfolder = File(getExternalFilesDir(null), "convertimages")
        if (!slishowfolder.exists()) {
            slishowfolder.mkdirs()
        }
        return File(slishowfolder.absolutePath, "picture00$count.jpg")
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    // Loads the page list of the PDF and shows it in the selection grid
    inner class FetchPages : AsyncTask<Void?, Int?, Void?>() {
        /**
         * Both are created when the task object is built, on the main thread, before execute; an
         * IOException leaves pdfDocument null. The document is handed to SelectionAdapter and is
         * not closed by this task.
         */
        var pdfiumCore: PdfiumCore = PdfiumCore(this@Selection)
        var pdfDocument: PdfDocument? = try {
            pdfiumCore.newDocument(
                ParcelFileDescriptor.open(
                    pdfFile!!,
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
            )
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        var gridLayoutManager: GridLayoutManager? = null
        override fun onPreExecute() {
            super.onPreExecute()
            // Three columns, matching the span count given to the spacing decoration.
            gridLayoutManager = GridLayoutManager(this@Selection, 3)
            binding.pagesrecycler.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    resources.getDimensionPixelSize(R.dimen.gallaryrecycle),
                    true
                )
            )
            binding.pagesrecycler.layoutManager = gridLayoutManager
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            // A file that could not be opened has no pages to list.
            PageCount = pdfiumCore.getPageCount(pdfDocument ?: return null)
            // Both lists are rebuilt from scratch, so a repeated fetch does not duplicate entries.
            listPositions.clear()
            tempPositionList.clear()
            // One Position per page index, all marked true, for example a 3-page file gives
            // indices 0, 1 and 2.
            for (i in 0 until PageCount) {
                listPositions.add(Position(i, true))
            }

            // The selection starts as every page and holds the same Position objects the adapter
            // receives, so the callbacks add and remove those objects.
            tempPositionList.addAll(listPositions)
            return null
        }

        /**
         * No progress is published while fetching.
         */
        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            try {
                // pdfDocument!! throws when the file could not be opened; the catch below handles
                // that case.
                selectionadapter = SelectionAdapter(
                    this@Selection,
                    listPositions,
                    pdfiumCore,
                    pdfFile!!.absolutePath,
                    pdfDocument!!,
                    PageCount
                )
                binding.pagesrecycler.adapter = selectionadapter
                selectionadapter!!.setListener(object : OnPositionChaned {
                    // Drops the page from the selection and refreshes the counter; unticking one
                    // page of ten shows "9/10 Page Selected".
                    override fun removePosition(positionclass: Position?) {
                        tempPositionList.remove(positionclass)
                        binding.selectpagecount.text =
                            tempPositionList.size.toString() + "/" + PageCount + " Page Selected"
                        if (tempPositionList.size >= listPositions.size - 1) {
                            if (binding.selectdeselect.isChecked) binding.selectdeselect.isChecked =
                                false
                        }
                    }

                    // Adds the page and turns the select-all toggle on once every page is chosen,
                    // for example the tenth of ten pages makes 10 == 10.
                    override fun addPosition(positionclass: Position?) {
                        tempPositionList.add(positionclass!!)
                        binding.selectpagecount.text =
                            tempPositionList.size.toString() + "/" + PageCount + " Page Selected"
                        if (tempPositionList.size == listPositions.size) {
                            if (!binding.selectdeselect.isChecked) binding.selectdeselect.isChecked =
                                true
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                // No rows bind to close the dialog when the document could not be opened.
                progressDialog!!.cancel()
            }

            // Matches the initial full selection; it is also reached after a failed open, where
            // PageCount is still 0 and the text reads "0/0 Page Selected".
            binding.selectpagecount.text = "$PageCount/$PageCount Page Selected"


        }
    }


    // Renders the selected pages to JPEG files and opens the video editor
    inner class GeneratePDF : AsyncTask<Void?, Int?, Void?>() {
        /**
         * Absolute path of the most recently written image.
         */
        var path: String? = null
        var out: SeekableByteChannel? = null
        /**
         * Set when any page cannot be rendered or written, and read in onPostExecute to choose
         * between a toast and opening VideoEdit.
         */
        var failed = false

        override fun onPreExecute() {
            super.onPreExecute()
            fetchpagedialog!!.show()
            // Only this run's images should be listed.
            imagesPathList.clear()
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            // Opens its own handle to the file, separate from the one FetchPages gave the adapter,
            // and closes it in the finally block.
            val pdfiumCore = PdfiumCore(this@Selection)
            var pdfDocument: PdfDocument? = null
            try {
                pdfDocument = pdfiumCore.newDocument(
                    ParcelFileDescriptor.open(
                        pdfFile,
                        ParcelFileDescriptor.MODE_READ_ONLY
                    )
                )
                PageCount = pdfiumCore.getPageCount(pdfDocument)
                // Pages are processed in selection order: pages added one by one come in the order
                // they were ticked, and select-all gives page order.
                for (i in tempPositionList.indices) {
                    count++
                    publishProgress(count * 100 / tempPositionList.size)

                    pdfiumCore.openPage(pdfDocument, tempPositionList[i].count)
                    // The page size in points is used directly as the bitmap size in pixels, for
                    // example 595 by 842 for an A4 page, and RGB_565 uses 2 bytes per pixel.
                    val width: Int = pdfiumCore.getPageWidthPoint(pdfDocument, tempPositionList[i].count)
                    val height: Int = pdfiumCore.getPageHeightPoint(pdfDocument, tempPositionList[i].count)
                    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    pdfiumCore.renderPageBitmap(
                        pdfDocument,
                        bmp,
                        tempPositionList[i].count,
                        0,
                        0,
                        width,
                        height
                    )
                    // Files are numbered by loop position rather than page number, so the images
                    // run 0 to n-1 in selection order.
                    val file = createImageFile(i)
                    path = file.absolutePath
                    var stream: FileOutputStream? = null
                    try {
                        stream = FileOutputStream(path)
                        // Failures are rethrown as IOException so the outer catch ends the whole
                        // run; pages after the failing one are not rendered.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 95, stream)
                    } catch (e: Exception) {
                        throw IOException(e)
                    }
                    stream!!.flush()
                    stream.close()
                    imagesPathList.add(path!!)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Paths of pages saved before the failure stay in imagesPathList.
                failed = true
            } finally {
                // Runs on both success and failure, so this task's document handle is always
                // released.
                if (pdfDocument != null) pdfiumCore.closeDocument(pdfDocument)
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // cancel is called only while the dialog is showing.
            if (fetchpagedialog!!.isShowing) fetchpagedialog!!.cancel()
            count = 0
            // A page that could not be rendered or saved leaves the slideshow incomplete.
            if (failed)
                Toast.makeText(this@Selection, "Pages Can't Be Saved", Toast.LENGTH_SHORT).show()
            else
                startActivity(Intent(this@Selection, VideoEdit::class.java))
        }

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            // values[0] is the percentage computed in doInBackground.
            circularProgressIndicator!!.progress = values[0]!!
            exportprogress!!.text = "${values[0]} %"
        }
    }

    /**
     * Shared state that outlives a single instance of this screen.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        var progressDialog: ProgressDialog? = null

        /**
         * Absolute JPEG paths in selection order, filled by GeneratePDF; the Intent that opens
         * VideoEdit carries no extras, so the paths are kept here.
         */
        var imagesPathList: ArrayList<String> = ArrayList()

        /**
         * listPositions holds every page of the document, and tempPositionList holds the subset
         * currently selected.
         */
        var listPositions: ArrayList<Position> = ArrayList()
        var tempPositionList: ArrayList<Position> = ArrayList()
    }
}

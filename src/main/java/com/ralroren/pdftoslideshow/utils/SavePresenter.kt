/*
 * Keeps the page list, chosen filter and chosen transition, and pushes them to the attached view's
 * GL preview. onPhotoPick and onFrameSelect rebuild the slideshow and copy it into photos, which
 * saveVideo later reads. Filter and transition picks arrive through the ViewFilter and
 * ViewTransfer callbacks. saveVideo turns this state into FFmpeg arguments and runs them
 * asynchronously. Progress and the result are posted to the main thread and shown in VideoEdit's
 * static views. attachView has to come first for any preview call to reach a view.
 */
package com.ralroren.pdftoslideshow.utils

import android.app.Activity
import android.content.Intent
import android.graphics.ColorMatrix
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.ralroren.pdftoslideshow.R
import com.ralroren.pdftoslideshow.interfaces.IDemoView
import com.ralroren.pdftoslideshow.photomovie.model.PhotoData
import com.ralroren.pdftoslideshow.ui.VVideo
import com.ralroren.pdftoslideshow.ui.VideoEdit
import com.ralroren.pdftoslideshow.view.FilterModel
import com.ralroren.pdftoslideshow.view.TransferModel
import com.ralroren.pdftoslideshow.view.ViewFilter
import com.ralroren.pdftoslideshow.view.ViewTransfer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds the slideshow of the editing screen from the page images, keeps the chosen filter and
 * transition, drives the preview and exports the MP4 through FFmpeg.
 */
class SavePresenter(private val activity: Activity) : ViewFilter.FilterCallback,
    ViewTransfer.ViewTrassferCallback {
    /**
     * Null between detachView and the next attachView; every call on it is null-safe, so calls
     * then change only this presenter's state.
     */
    private var demoView: IDemoView? = null
    /**
     * The pages of the last built slideshow, in path order; saveVideo exports exactly these.
     */
    private val photos = ArrayList<PhotoData>()
    /**
     * The defaults are the first entries: no filter and the Slide transition.
     */
    private var filter: FilterModel = FILTERS[0]
    private var transfer: TransferModel = TRANSFERS[0]
    /**
     * FFmpeg reports statistics and completion off the main thread; posts through this handler
     * move the UI work back onto it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun attachView(view: IDemoView) {
        demoView = view
    }

    fun detachView() {
        // The GL view is paused before the reference is dropped, since afterwards it can no longer
        // be reached.
        demoView?.glView?.onPause()
        demoView = null
    }

    fun onPause() {
        demoView?.glView?.onPause()
    }

    fun onResume() {
        demoView?.glView?.onResume()
    }

    /** Builds the slideshow from paths, in that order, and hands the view its menus. */
    fun onPhotoPick(paths: ArrayList<String>) {
        demoView?.setFilters(FILTERS)
        demoView?.setTransfers(TRANSFERS)
        buildSlideshow(paths, ArrayList())
    }

    /** Rebuilds the slideshow into tempList with the current page and transition times. */
    fun onFrameSelect(paths: ArrayList<String>, tempList: ArrayList<PhotoData>) {
        buildSlideshow(paths, tempList)
    }

    private fun buildSlideshow(paths: List<String>, list: ArrayList<PhotoData>) {
        // list is cleared and refilled in place, so a caller holding tempList sees the new pages;
        // photos is a separate list with the same elements.
        list.clear()
        paths.mapTo(list) { PhotoData(it) }
        photos.clear()
        photos.addAll(list)
        // The page time is read from VideoEdit.duration now, and the current filter is applied
        // again so the rebuilt slideshow keeps it.
        demoView?.glView?.setSlideshow(list, VideoEdit.duration)
        demoView?.glView?.setFilter(filter)
    }

    override fun filterSelection(filter: FilterModel) {
        this.filter = filter
        demoView?.glView?.setFilter(filter)
    }

    override fun transferSelection(demo: TransferModel) {
        // Only stored; the preview is not told, and the choice shows up in the next export's
        // xfade.
        transfer = demo
    }

    /**
     * Exports the slideshow into the "Pdf Slide" folder: each page for the page time, pages joined
     * by the chosen transition (at most half a page long, so every page still shows on its own),
     * the chosen filter on every frame. Progress goes to VideoEdit's dialog; the result opens in
     * VVideo.
     */
    fun saveVideo() {
        val images = photos.map { it.uri }
        // VideoEdit.duration and transitionduration are in milliseconds. Example: 3000 and 2000
        // give pageSeconds 3.0 and transitionSeconds 1.5, because the transition is capped at half
        // a page.
        val pageSeconds = VideoEdit.duration / 1000.0
        val transitionSeconds = minOf(VideoEdit.transitionduration, VideoEdit.duration / 2) / 1000.0
        // The timestamp gives each export its own file name; Locale.US keeps the digits plain
        // ASCII.
        val output = File(slideFolder(), "slideshow" + SimpleDateFormat("yyyyMMddHHmmssSS", Locale.US).format(Date()) + ".mp4")
        // The pages overlap by one transition at each join. Example: 4 pages of 3.0 s with 1.5 s
        // transitions give 12 - 4.5 = 7.5 s, so 7500. coerceAtLeast keeps this divisor positive.
        val totalMillis = ((images.size * pageSeconds - (images.size - 1) * transitionSeconds) * 1000).coerceAtLeast(1.0)
        showProgress(0)
        // Progress is statistics time over totalMillis, capped at 99 so that only the success path
        // shows 100; time 3750 over 7500 gives 50.
        Config.enableStatisticsCallback { statistics ->
            val percent = minOf(99, (statistics.time * 100 / totalMillis).toInt())
            mainHandler.post { showProgress(percent) }
        }
        // Return code 0 means FFmpeg succeeded; both outcomes run on the main thread because they
        // touch views and start an activity.
        FFmpeg.executeAsync(command(images, pageSeconds, transitionSeconds, output.absolutePath)) { _, returnCode ->
            mainHandler.post {
                // An empty page list counts as failure even when FFmpeg returned 0.
                if (returnCode == 0 && images.isNotEmpty()) {
                    showProgress(100)
                    VideoEdit.progressDialog?.dismiss()
                    // The media scan lists the new file for gallery apps, and VVideo then opens it
                    // by path.
                    MediaScannerConnection.scanFile(activity, arrayOf(output.absolutePath), arrayOf("mp4"), null)
                    activity.startActivity(Intent(activity, VVideo::class.java).putExtra("paths", output.absolutePath))
                } else {
                    VideoEdit.progressDialog?.dismiss()
                    Toast.makeText(activity, "Export failed", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showProgress(percent: Int) {
        VideoEdit.seekBar?.progress = percent
        // VideoEdit's views are static and nullable, so progress is silently dropped while they
        // are unset.
        VideoEdit.progresstext?.text = "$percent %"
    }

    /**
     * Each image becomes its own input, looped for the page time. Every stream is fitted into
     * WIDTH by HEIGHT, padded with white and set to square pixels, 25 fps and yuv420p. The streams
     * are then chained by xfade, and the filter runs once at the end.
     */
    private fun command(images: List<String>, page: Double, transition: Double, output: String): Array<String> {
        val args = arrayListOf("-y")
        for (image in images) {
            args += listOf("-loop", "1", "-t", seconds(page), "-i", image)
        }
        val graph = StringBuilder()
        images.indices.forEach { i ->
            graph.append("[$i:v]scale=$WIDTH:$HEIGHT:force_original_aspect_ratio=decrease,")
                .append("pad=$WIDTH:$HEIGHT:(ow-iw)/2:(oh-ih)/2:color=white,setsar=1,fps=25,format=yuv420p[v$i];")
        }
        // last names the stream built so far; with one image no xfade runs and v0 goes straight to
        // the filter.
        var last = "v0"
        // Join k starts at k times (page - transition) into the chain. Example with page 3.0 and
        // transition 1.5: joins at 1.500, 3.000 and 4.500, so four pages last 7.5 s, matching
        // totalMillis.
        for (k in 1 until images.size) {
            graph.append("[$last][v$k]xfade=transition=${transfer.xfade}:duration=${seconds(transition)}")
                .append(":offset=${seconds(k * (page - transition))}[x$k];")
            last = "x$k"
        }
        // The chosen filter runs once on the joined stream, so the transitions are filtered too;
        // None passes ffmpeg's "null" filter, which leaves frames as they are.
        graph.append("[$last]${filter.ffmpegFilter},format=yuv420p[out]")
        args += listOf("-filter_complex", graph.toString(), "-map", "[out]", "-c:v", "libx264",
            "-preset", "veryfast", "-pix_fmt", "yuv420p", output)
        return args.toTypedArray()
    }

    /**
     * Locale.US keeps a dot as the decimal mark in the ffmpeg arguments; three decimals give
     * millisecond steps.
     */
    private fun seconds(value: Double) = String.format(Locale.US, "%.3f", value)

    private fun slideFolder(): File {
        // Above Android 10 the folder goes under the public DCIM directory, otherwise at the root
        // of external storage.
        val folder = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Pdf Slide")
        } else {
            File(Environment.getExternalStorageDirectory().toString() + "/Pdf Slide")
        }
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }

    companion object {
        /**
         * Output frame size in pixels; every page is fitted inside it with white bars.
         */
        private const val WIDTH = 720
        private const val HEIGHT = 960

        /**
         * Both helpers return the 20-float, 4x5 ColorMatrix array that the preview draws with.
         */
        private fun saturation(value: Float) = ColorMatrix().apply { setSaturation(value) }.array

        private fun scale(r: Float, g: Float, b: Float) = ColorMatrix().apply { setScale(r, g, b, 1f) }.array

        /** The filters whose art the app ships; the first is none. */
        val FILTERS = listOf(
            FilterModel(R.drawable.filter_default, "None", "null", null),
            FilterModel(R.drawable.gray, "Gray", "hue=s=0", saturation(0f)),
            FilterModel(R.drawable.cameo, "Cameo", "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131",
                floatArrayOf(.393f, .769f, .189f, 0f, 0f, .349f, .686f, .168f, 0f, 0f, .272f, .534f, .131f, 0f, 0f, 0f, 0f, 0f, 1f, 0f)),
            FilterModel(R.drawable.snow, "Snow", "eq=brightness=0.2:saturation=0.5", scale(1.2f, 1.2f, 1.3f)),
            FilterModel(R.drawable.l1, "Warm", "colorchannelmixer=rr=1.2:bb=0.8", scale(1.2f, 1f, 0.8f)),
            FilterModel(R.drawable.l2, "Cool", "colorchannelmixer=rr=0.8:bb=1.2", scale(0.8f, 1f, 1.2f)),
            FilterModel(R.drawable.l3, "Vivid", "eq=saturation=2", saturation(2f)),
            FilterModel(R.drawable.l4, "Fresh", "colorchannelmixer=gg=1.2:rr=0.9:bb=0.9", scale(0.9f, 1.2f, 0.9f)),
            FilterModel(R.drawable.l5, "Invert", "negate",
                floatArrayOf(-1f, 0f, 0f, 0f, 255f, 0f, -1f, 0f, 0f, 255f, 0f, 0f, -1f, 0f, 255f, 0f, 0f, 0f, 1f, 0f))
        )

        /** The transitions whose art the app ships, as ffmpeg xfade transitions. */
        val TRANSFERS = listOf(
            TransferModel(R.drawable.ic_faster_arrow_left_right, "Slide", "slideleft"),
            TransferModel(R.drawable.ic_faster_arrow_top_bottom, "Drop", "slidedown"),
            TransferModel(R.drawable.ic_gradient_svgrepo_com, "Fade", "fade"),
            TransferModel(R.drawable.ic_scale_svgrepo_com, "Zoom", "zoomin"),
            TransferModel(R.drawable.ic_thaw_svgrepo_com, "Dissolve", "dissolve")
        )
    }
}

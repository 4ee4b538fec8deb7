/*
 * Tests stamping a GIF or picture onto a video, and a picture onto pictures, with the real ffmpeg
 * work done in VideoService. AddIconGiftoVideo opens a bottom sheet where a corner is chosen and
 * SelectGif or SelectImage picks the watermark from the media store. Convert starts the service,
 * which the test runs itself on the instance the screen is bound to, and the screen then opens
 * VVideo with the result. Conts carries the chosen file in a shared static field, and
 * DeviceMediaScanner makes scans report completion at once.
 */
package com.ralroren.pdftoslideshow

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralroren.pdftoslideshow.support.DeviceMediaScanner
import com.ralroren.pdftoslideshow.support.TestSupport
import com.ralroren.pdftoslideshow.ui.VVideo
import com.ralroren.pdftoslideshow.watermark.VideoService
import com.ralroren.pdftoslideshow.watermark.screen.AddIconGiftoVideo
import com.ralroren.pdftoslideshow.watermark.screen.SelectGif
import com.ralroren.pdftoslideshow.watermark.screen.SelectImage
import com.ralroren.pdftoslideshow.watermark.utils.Conts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceMediaScanner::class])
class WatermarkTest {
    /**
     * A fresh 2-second clip in the slide folder for each test.
     */
    private lateinit var video: File
    /**
     * The public Pictures folder of the emptied storage, where watermark files are made.
     */
    private lateinit var pictures: File

    @Before
    fun setUp() {
        TestSupport.device()
        video = TestSupport.video(File(TestSupport.slideFolder(), "clip.mp4"))
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
    }

    /** Picks the first entry of SelectGif or SelectImage and hands the result back, as the system does. */
    private fun pick(screen: AddIconGiftoVideo, button: Int, picker: Class<out Activity>, sheet: BottomSheetDialog) {
        // The sheet button must start the picker for a result; the picker is built from that same
        // intent so it sees the same extras.
        sheet.findViewById<AppCompatButton>(button)!!.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(picker.name, request.intent.component!!.className)
        val chooser = Robolectric.buildActivity(picker, request.intent).setup().get()
        // Each picker keeps its list under its own binding field; row 0 is the first entry the
        // media store gave.
        val list = if (chooser is SelectGif) chooser.mainbinding.rvAudiosFiles else (chooser as SelectImage).mainbinding.rvAudiosFolders
        TestSupport.row(list, 0).performClick()
        // Choosing a row sets the result and finishes the picker; the result is handed back to the
        // screen as on return from it.
        assertTrue(chooser.isFinishing)
        shadowOf(screen).receiveResult(request.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        // Clears anything else started, so convert's wait sees only the VVideo launch.
        shadowOf(screen).clearNextStartedActivities()
    }

    /** Converts at position and runs the service the screen starts; returns the video it opens. */
    private fun convert(screen: AddIconGiftoVideo, service: VideoService, sheet: BottomSheetDialog, position: Int): File {
        // position is a radio button id such as R.id.topleft; converting with it checked starts
        // the service.
        sheet.findViewById<RadioGroup>(R.id.radiogroup)!!.check(position)
        sheet.findViewById<AppCompatButton>(R.id.convert)!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Robolectric records started services without running them; the queue is read up to the
        // one with a "watermarktype" extra, and first throws if none was started.
        val start = generateSequence { app.nextStartedService }.first { it.hasExtra("watermarktype") }
        // Run by hand on the bound instance, so its work reports back to the screen bound to it.
        service.onStartCommand(start, 0, 1)
        // Waits up to the default 60 s for the screen to launch VVideo.
        TestSupport.waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(VVideo::class.java.name, next.component!!.className)
        return File(next.getStringExtra("paths")!!)
    }

    @Test
    fun stampsAGifAndAPictureAtTheChosenPositions() {
        // Both files are indexed in the media store the pickers query.
        val store = TestSupport.mediaStore()
        store.index(TestSupport.gif(File(pictures, "spin.gif")), "image/gif")
        store.index(TestSupport.picture(File(pictures, "logo.png")), "image/png")
        // Registered before the screen is built, so any bind the screen makes connects to this
        // instance.
        val service = TestSupport.boundVideoService()
        val intent = Intent(RuntimeEnvironment.getApplication(), AddIconGiftoVideo::class.java).putExtra("songs", video.absolutePath)
        val screen = Robolectric.buildActivity(AddIconGiftoVideo::class.java, intent).setup().get()

        screen.mainbinding.addwatermark.performClick()
        var sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // Convert with nothing chosen stops at the missing corner; with a corner set, it stops at
        // the missing watermark.
        sheet.findViewById<AppCompatButton>(R.id.convert)!!.performClick()
        assertEquals("Please select the water mark location first", ShadowToast.getTextOfLatestToast())
        // Reset because Conts is shared: a path left by an earlier test would skip the second
        // message.
        Conts.selectedFilepath = ""
        sheet.findViewById<RadioGroup>(R.id.radiogroup)!!.check(R.id.center)
        sheet.findViewById<AppCompatButton>(R.id.convert)!!.performClick()
        assertEquals("Please select the watermark first", ShadowToast.getTextOfLatestToast())

        pick(screen, R.id.selectgif, SelectGif::class.java, sheet)
        assertEquals(File(pictures, "spin.gif").absolutePath, Conts.selectedFilepath)
        val withGif = convert(screen, service, sheet, R.id.topleft)
        // The output is named from "watermark", lies in the slide folder and has one video stream,
        // as the clip has no audio.
        assertTrue(withGif.name.startsWith("watermark") && withGif.parentFile == TestSupport.slideFolder())
        assertEquals(listOf("video"), TestSupport.streams(withGif))

        screen.mainbinding.addwatermark.performClick()
        sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        pick(screen, R.id.selectpng, SelectImage::class.java, sheet)
        // SelectImage must have closed every cursor the media store handed out.
        assertTrue(store.cursors.all { it.isClosed })
        val withPicture = convert(screen, service, sheet, R.id.bottomright)
        // A second conversion writes a new file rather than replacing the first.
        assertTrue(withPicture.exists() && withPicture != withGif)
        assertEquals(listOf("video"), TestSupport.streams(withPicture))
    }

    @Test
    fun aLoopingGifEndsWithTheVideoAndTheClosedScreenLetsGoOfTheService() {
        TestSupport.mediaStore().index(TestSupport.gif(File(pictures, "spin.gif")), "image/gif")
        val service = TestSupport.boundVideoService()
        val intent = Intent(RuntimeEnvironment.getApplication(), AddIconGiftoVideo::class.java).putExtra("songs", video.absolutePath)
        val controller = Robolectric.buildActivity(AddIconGiftoVideo::class.java, intent).setup()
        val screen = controller.get()
        // Two runs in a row on one screen and service. The 1-second GIF is shorter than the
        // 2-second clip, yet each result must last 2 s within 0.2.
        for (corner in listOf(R.id.topright, R.id.bottomright)) {
            screen.mainbinding.addwatermark.performClick()
            val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
            pick(screen, R.id.selectgif, SelectGif::class.java, sheet)
            assertEquals(2.0, TestSupport.duration(convert(screen, service, sheet, corner)), 0.2)
        }

        // Once the screen is destroyed, the service must no longer hold onwatermark, and the
        // screen, being its own ServiceConnection, must be among the unbound connections.
        controller.pause().stop().destroy()
        assertEquals(null, service.onwatermark)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).unboundServiceConnections.contains(screen))
    }

    @Test
    fun stampsEachImageOfAListAsPngsAndStops() {
        val logo = TestSupport.picture(File(pictures, "logo.png"))
        val images = arrayListOf(
            TestSupport.picture(File(pictures, "one.jpg"), "320x240", "blue").absolutePath,
            TestSupport.picture(File(pictures, "two.jpg"), "320x240", "green").absolutePath
        )
        // VideoService run straight from a start intent with no screen: watermarkonimage stamps
        // the logo at the centre of each listed picture.
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoService::class.java)
            .putExtra("watermarktype", "watermarkonimage")
            .putExtra("selectedfilepath", logo.absolutePath)
            .putExtra("watermark_position", "center")
            .putStringArrayListExtra("imageslist", images)
        // startCommand calls onStartCommand; the work goes on in the background, and the test
        // waits until the service stops itself.
        val controller = Robolectric.buildService(VideoService::class.java, intent).create().startCommand(0, 1)
        TestSupport.waitFor { shadowOf(controller.get()).isStoppedBySelf }
        // One PNG per input picture in DCIM's "Water marked Files"; listFiles is null if that
        // folder was never made, which fails the test.
        val stamped = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Water marked Files")
            .listFiles()!!.filter { it.name.endsWith(".png") }
        assertEquals(2, stamped.size)
    }
}

/*
 * Drives the slideshow editor end to end under Robolectric. Three coloured pictures go into the
 * shared selection, and the editor opens and plays them. A touch on the preview toggles play, a
 * filter and a transition are picked, and the two sliders set the times. Saving then runs the real
 * encoder until the next screen opens, and the saved file is checked with the machine's ffmpeg for
 * its length and its colour.
 */
package com.ralroren.pdftoslideshow

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.ralroren.pdftoslideshow.support.TestSupport
import com.ralroren.pdftoslideshow.ui.Selection
import com.ralroren.pdftoslideshow.ui.VVideo
import com.ralroren.pdftoslideshow.ui.VideoEdit
import com.ralroren.pdftoslideshow.widget.IndicatorSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoEditTest {
    /**
     * Sends one touch at x (y fixed at 1) through normal dispatch, then recycles the event, since
     * obtained events come from a shared pool.
     */
    private fun touch(view: View, action: Int, x: Float) {
        val event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 1f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Drags the slider to value, as a finger on a slider 1000 px wide. */
    private fun drag(seekBar: IndicatorSeekBar, value: Int) {
        // A 1000 px width maps the range onto pixels; the division yields a Float, as touch needs
        // one. For a range of 1 to 3, value 2 gives x = 500 and the minimum gives x = 0.
        seekBar.layout(0, 0, 1000, 48)
        val x = (value - seekBar.min) / (seekBar.max - seekBar.min) * 1000
        // A press and release at one x, with no move between, sets the value as a tap there would.
        touch(seekBar, MotionEvent.ACTION_DOWN, x)
        touch(seekBar, MotionEvent.ACTION_UP, x)
    }

    @Test
    fun previewsPausesAndSavesAGraySlideshowOfThePages() {
        TestSupport.device(adsOff = true)
        val dir = RuntimeEnvironment.getApplication().getExternalFilesDir("convertimages")!!
        // A shared static list, cleared so pictures from an earlier test don't join this
        // slideshow.
        Selection.imagesPathList.clear()
        // Pictures of 612x792, the size of a Letter page in points, named picture000.jpg to
        // picture002.jpg in the order added.
        listOf("red", "green", "blue").forEachIndexed { i, color ->
            Selection.imagesPathList.add(TestSupport.picture(File(dir, "picture00$i.jpg"), "612x792", color).absolutePath)
        }
        // Both values are in milliseconds; the sliders show seconds, so each starts at 1.
        VideoEdit.duration = 1000
        VideoEdit.transitionduration = 1000
        val edit = Robolectric.buildActivity(VideoEdit::class.java).setup().get()
        val b = edit.binding
        assertTrue(b.glTexture.isPlaying)
        assertEquals(1, b.timeseek.progress)
        assertEquals(1, b.transitiontime.progress)

        // Each press on the preview flips playing: the first pauses it and the second resumes it.
        touch(b.glTexture, MotionEvent.ACTION_DOWN, 10f)
        assertFalse(b.glTexture.isPlaying)
        touch(b.glTexture, MotionEvent.ACTION_DOWN, 10f)
        assertTrue(b.glTexture.isPlaying)

        b.filterview.performClick()
        assertEquals(View.VISIBLE, b.movieMenuFilterStub.visibility)
        assertEquals(9, b.recyclerview1.adapter!!.itemCount)
        // The list is laid out 4000 wide and 300 tall so the asked-for row is bound; it is fetched
        // again after the click to read the rebound check mark.
        TestSupport.row(b.recyclerview1, 1, 4000, 300).performClick()
        assertEquals(View.VISIBLE, TestSupport.row(b.recyclerview1, 1, 4000, 300).findViewById<View>(R.id.filter_check).visibility)

        b.transitionview.performClick()
        assertEquals(View.VISIBLE, b.movieMenuTransferStub.visibility)
        assertEquals(5, b.recyclerview.adapter!!.itemCount)
        TestSupport.row(b.recyclerview, 2, 4000, 300).performClick()

        // Page slider at 2 gives "2s" and 2000 ms; transition slider at its minimum keeps 1000 ms.
        drag(b.timeseek, 2)
        assertEquals("2s", b.durationtime.text)
        assertEquals(2000, VideoEdit.duration)
        drag(b.transitiontime, 1)
        assertEquals(1000, VideoEdit.transitionduration)

        // Encoding runs in the background; waitFor runs the main looper for up to 120 s until an
        // activity is started.
        b.savevideo.performClick()
        TestSupport.waitFor(120) { shadowOf(edit).peekNextStartedActivity() != null }
        assertEquals("100 %", VideoEdit.progresstext!!.text)
        assertFalse(VideoEdit.progressDialog!!.isShowing)
        val next = shadowOf(edit).nextStartedActivity
        assertEquals(VVideo::class.java.name, next.component!!.className)
        // The path arrives in the "paths" extra; the file must sit in the slide folder and last 4
        // s within 0.2.
        val video = File(next.getStringExtra("paths")!!)
        assertEquals(TestSupport.slideFolder().absolutePath, video.parentFile!!.absolutePath)
        assertEquals(4.0, TestSupport.duration(video), 0.2)
        // A grey frame has no colour left: its U and V planes sit at 128.
        val stats = TestSupport.tool("ffmpeg", "-i", video.absolutePath, "-vf", "signalstats,metadata=print", "-frames:v", "1", "-f", "null", "-")
        // Each regex takes the value printed for the single decoded frame; !! fails the test if
        // ffmpeg printed none.
        val u = Regex("lavfi.signalstats.UAVG=([0-9.]+)").find(stats)!!.groupValues[1].toDouble()
        val v = Regex("lavfi.signalstats.VAVG=([0-9.]+)").find(stats)!!.groupValues[1].toDouble()
        assertEquals(128.0, u, 2.0)
        assertEquals(128.0, v, 2.0)
    }
}

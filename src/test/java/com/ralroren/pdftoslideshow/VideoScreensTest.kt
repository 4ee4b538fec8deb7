/*
 * Checks the screens that show finished videos. Created lists the slide folder's videos with
 * length and size and lets each be shared, played or deleted. Play hands its file to the video
 * view and passes it to the audio and GIF editors, and VVideo shows one video's details and opens
 * Play. Videos are made with ffmpeg in the slide folder that setUp empties, and each next screen
 * is checked through the intent read from the activity's shadow.
 */
package com.ralroren.pdftoslideshow

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.ralroren.pdftoslideshow.support.TestSupport
import com.ralroren.pdftoslideshow.ui.AddAudio
import com.ralroren.pdftoslideshow.ui.Created
import com.ralroren.pdftoslideshow.ui.Play
import com.ralroren.pdftoslideshow.ui.VVideo
import com.ralroren.pdftoslideshow.watermark.screen.AddIconGiftoVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoScreensTest {
    /**
     * The slide folder on the freshly emptied storage root, set again for every test.
     */
    private lateinit var folder: File

    @Before
    fun setUp() {
        TestSupport.device()
        folder = TestSupport.slideFolder()
    }

    /** What the device's media framework reads from the file: its real duration. */
    private fun register(video: File) {
        // Robolectric's MediaPlayer and MediaMetadataRetriever report a duration only for
        // registered sources, so the ffprobe length is registered for both, e.g. 3.0 s as 3000 ms;
        // the 0 is a preparation delay of none.
        val millis = (TestSupport.duration(video) * 1000).toInt()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(millis, 0))
        ShadowMediaMetadataRetriever.addMetadata(video.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, millis.toString())
    }

    @Test
    fun createdListsSharesDeletesAndPlaysTheVideos() {
        // Two videos of 2 s and 3 s, registered so their rows can show lengths.
        val first = TestSupport.video(File(folder, "first.mp4"), 2).also { register(it) }
        val second = TestSupport.video(File(folder, "second.mp4"), 3).also { register(it) }
        val created = Robolectric.buildActivity(Created::class.java).setup().get()
        val list = created.binding.videolist
        // text1 stays hidden while videos exist and shows once the list is empty, as checked at
        // the end.
        assertEquals(View.GONE, created.binding.text1.visibility)
        // Rows are matched by name, not position, since the list's order is not asserted.
        val names = (0..1).map { TestSupport.row(list, it).findViewById<TextView>(R.id.name).text.toString() }
        assertEquals(setOf("first.mp4", "second.mp4"), names.toSet())
        val secondRow = TestSupport.row(list, names.indexOf("second.mp4"))
        // 3000 ms shows as "0 min, 3 sec"; the size text only has to end in KB.
        assertEquals("0 min, 3 sec", secondRow.findViewById<TextView>(R.id.time).text)
        assertTrue(secondRow.findViewById<TextView>(R.id.size).text.endsWith("KB"))

        secondRow.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(created).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", send.type)
        assertEquals("content", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)

        secondRow.findViewById<View>(R.id.mainlayout).performClick()
        val play = shadowOf(created).nextStartedActivity
        assertEquals(Play::class.java.name, play.component!!.className)
        assertEquals(second.absolutePath, play.getStringExtra("paths"))

        // Delete asks first; after the positive button and an idle looper the file is gone and the
        // list holds only the other path.
        TestSupport.row(list, names.indexOf("first.mp4")).findViewById<View>(R.id.delete).performClick()
        val confirm = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure you want to delete ?", shadowOf(confirm).message)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        assertFalse(first.exists())
        assertEquals(listOf(second.path), created.videoList)
        // A file removed outside the app is noticed only on refreshVideoList, which then shows the
        // empty notice.
        second.delete()
        created.refreshVideoList()
        assertEquals(View.VISIBLE, created.binding.text1.visibility)
    }

    @Test
    fun playHandsTheFileToItsViewSharesAndOpensTheEditors() {
        // Not registered: only the uri given to the view, the share uri and the path forwarded
        // under "songs" are checked.
        val video = TestSupport.video(File(folder, "clip.mp4"))
        val intent = Intent(RuntimeEnvironment.getApplication(), Play::class.java).putExtra("paths", video.absolutePath)
        val play = Robolectric.buildActivity(Play::class.java, intent).setup().get()
        assertEquals(video.absolutePath, play.binding.videoview.videoUri.toString())

        play.binding.rellsharevideo.performClick()
        val chooser = shadowOf(play).nextStartedActivity
        assertEquals("content", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
        play.binding.addaudio.performClick()
        val audio = shadowOf(play).nextStartedActivity
        assertEquals(AddAudio::class.java.name, audio.component!!.className)
        assertEquals(video.absolutePath, audio.getStringExtra("songs"))
        play.binding.addgif.performClick()
        val gif = shadowOf(play).nextStartedActivity
        assertEquals(AddIconGiftoVideo::class.java.name, gif.component!!.className)
        assertEquals(video.absolutePath, gif.getStringExtra("songs"))
    }

    @Test
    fun vvideoShowsTheDetailsAndPlays() {
        // Registered so the 3-second length shows; the title is the file name and the full path is
        // shown as is.
        val video = TestSupport.video(File(folder, "made.mp4"), 3).also { register(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), VVideo::class.java).putExtra("paths", video.absolutePath)
        val screen = Robolectric.buildActivity(VVideo::class.java, intent).setup().get()
        assertEquals("made.mp4", screen.binding.titleTextView.text)
        assertEquals(video.absolutePath, screen.binding.paths.text)
        assertEquals("0 min, 3 sec", screen.binding.durationTextView.text)
        assertTrue(screen.binding.sizeTextView.text.isNotBlank())
        // Play must get the same path under "paths" that VVideo was given.
        screen.binding.play.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(Play::class.java.name, next.component!!.className)
        assertEquals(video.absolutePath, next.getStringExtra("paths"))
    }
}

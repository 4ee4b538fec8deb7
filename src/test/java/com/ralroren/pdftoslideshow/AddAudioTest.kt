/*
 * Exercises the AddAudio screen under Robolectric. Each test opens the screen with a video path in
 * the "songs" extra, passes an audio file through the content picker, and presses merge. setUp
 * must run first so that the device and a clip in the slide folder exist. On success the screen
 * opens VVideo on a merged file that holds one video and one audio stream. On failure the video
 * path points at a file that does not exist, and the status text must carry the tool's error
 * output.
 */
package com.ralroren.pdftoslideshow

import android.app.Activity
import android.content.Intent
import com.ralroren.pdftoslideshow.support.TestSupport
import com.ralroren.pdftoslideshow.ui.AddAudio
import com.ralroren.pdftoslideshow.ui.VVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddAudioTest {
    private lateinit var video: File

    @Before
    fun setUp() {
        TestSupport.device()
        video = TestSupport.video(File(TestSupport.slideFolder(), "clip.mp4"))
    }

    /**
     * setup() drives the activity through create, start and resume, so its binding is in place
     * before any click.
     */
    private fun open(path: String): AddAudio {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddAudio::class.java).putExtra("songs", path)
        return Robolectric.buildActivity(AddAudio::class.java, intent).setup().get()
    }

    /** The user picks the audio file that the media store indexes. */
    private fun pickAudio(screen: AddAudio, audio: File) {
        // The screen gets a content URI from the media store index, not a raw path, and must turn
        // it back into a file name for the path label.
        val uri = TestSupport.mediaStore().index(audio, "audio/mpeg")
        screen.binding.attachaudio.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(audio.name, screen.binding.path.text.toString())
        // Clears the picker request, so that a later nextStartedActivity returns only what the
        // merge itself opens.
        shadowOf(screen).clearNextStartedActivities()
    }

    @Test
    fun mergesThePickedAudioIntoTheVideoAndOpensTheResult() {
        val screen = open(video.absolutePath)
        // Merge is pressed before any audio is picked, so it must refuse with a toast and start
        // nothing.
        screen.binding.mergeaudio.performClick()
        assertEquals("Please select both video and audio files.", ShadowToast.getTextOfLatestToast())

        pickAudio(screen, TestSupport.audio(File(RuntimeEnvironment.getApplication().filesDir, "tone.mp3")))
        screen.binding.mergeaudio.performClick()
        // The merge finishes off the main thread, so the test polls until the screen starts its
        // next activity.
        TestSupport.waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(VVideo::class.java.name, next.component!!.className)
        // The output name is "audio_add" followed by the video's file name, so clip.mp4 becomes
        // audio_addclip.mp4 in the same folder.
        val merged = File(TestSupport.slideFolder(), "audio_addclip.mp4")
        assertEquals(merged.absolutePath, next.getStringExtra("paths"))
        assertEquals(listOf("video", "audio"), TestSupport.streams(merged))
    }

    @Test
    fun aFailedMergeShowsFfmpegsOutput() {
        // The video path names a file that was never written, so the merge has no input.
        val screen = open(File(TestSupport.slideFolder(), "missing.mp4").absolutePath)
        pickAudio(screen, TestSupport.audio(File(RuntimeEnvironment.getApplication().filesDir, "tone.mp3")))
        screen.binding.mergeaudio.performClick()
        // Only the start of the status is fixed; the rest is whatever the merge printed, which
        // must include the missing-file error.
        TestSupport.waitFor { screen.binding.status.text.startsWith("Merge failed") }
        assertTrue(screen.binding.status.text.contains("No such file or directory"))
    }
}

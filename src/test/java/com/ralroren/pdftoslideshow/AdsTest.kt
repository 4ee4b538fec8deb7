/*
 * Checks how every screen treats ads. One pass opens each activity with ads on and then off, and
 * compares the visibility of its banner containers. Another pass injects a recording banner
 * through each screen's setAdmobBanner and compares the lifecycle calls that reach it. A third
 * pass gives three screens an interstitial that always fails to show, and checks that each still
 * moves the user on. screens() resets the device each time it runs, so every pass starts from
 * fresh state with the ads setting it was given.
 */
package com.ralroren.pdftoslideshow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ralroren.pdftoslideshow.support.TestSupport
import com.ralroren.pdftoslideshow.ui.AddAudio
import com.ralroren.pdftoslideshow.ui.Created
import com.ralroren.pdftoslideshow.ui.Main
import com.ralroren.pdftoslideshow.ui.Payment
import com.ralroren.pdftoslideshow.ui.Pdf
import com.ralroren.pdftoslideshow.ui.Play
import com.ralroren.pdftoslideshow.ui.Selection
import com.ralroren.pdftoslideshow.ui.Use
import com.ralroren.pdftoslideshow.ui.VVideo
import com.ralroren.pdftoslideshow.ui.VideoEdit
import com.ralroren.pdftoslideshow.watermark.screen.AddIconGiftoVideo
import com.ralroren.pdftoslideshow.watermark.screen.SelectGif
import com.ralroren.pdftoslideshow.watermark.screen.SelectImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /** Every screen with the extras it opens with, on a device with a video and a PDF. */
    private fun screens(adsOff: Boolean): List<Pair<Class<out Activity>, Intent.() -> Unit>> {
        TestSupport.device(adsOff)
        TestSupport.mediaStore()
        TestSupport.boundVideoService()
        val video = TestSupport.video(File(TestSupport.slideFolder(), "clip.mp4")).absolutePath
        val pdf = TestSupport.pdf(File(TestSupport.slideFolder().parentFile, "one.pdf"), listOf(java.awt.Color.WHITE)).absolutePath
        // imagesPathList is a static list shared between tests, so it is emptied here, letting
        // screens that read it start from no pages.
        Selection.imagesPathList.clear()
        return listOf(
            Main::class.java to {}, Payment::class.java to {}, Use::class.java to {}, Pdf::class.java to {},
            Selection::class.java to { putExtra("path", pdf) }, VideoEdit::class.java to {},
            Created::class.java to {}, Play::class.java to { putExtra("paths", video) },
            AddAudio::class.java to { putExtra("songs", video) }, AddIconGiftoVideo::class.java to { putExtra("songs", video) },
            SelectGif::class.java to {}, SelectImage::class.java to {}, VVideo::class.java to { putExtra("paths", video) }
        )
    }

    /**
     * The extras lambda runs with the new Intent as its receiver, so each screen's entry adds only
     * the keys it needs.
     */
    private fun intent(type: Class<out Activity>, extras: Intent.() -> Unit) =
        Intent(RuntimeEnvironment.getApplication(), type).apply(extras)

    /** Every screen opens with ads on and off; where it has banners, they switch as its code says. */
    @Test
    fun everyScreenOpensWithAdsOnAndOff() {
        for (adsOff in listOf(false, true)) {
            for ((type, extras) in screens(adsOff)) {
                val screen = Robolectric.buildActivity(type, intent(type, extras)).setup().get()
                TestSupport.idle()
                // Screens with no banner_container in their layout are skipped instead of failing,
                // so only screens that have banners are checked.
                val banner = screen.findViewById<View>(R.id.banner_container) ?: continue
                val expected = if (adsOff) View.GONE else View.VISIBLE
                assertEquals("${type.simpleName} with status $adsOff", expected, banner.visibility)
                // Where a screen also has the AdMob container, it must be hidden in both modes;
                // with ads on, the other banner container is the one shown.
                screen.findViewById<View>(R.id.ad_view_container)?.let { assertEquals(View.GONE, it.visibility) }
            }
        }
    }

    /** A banner that notes what its screen asks of it. */
    private class RecordingBanner(context: Context) : AdView(context) {
        val calls = ArrayList<String>()
        override fun pause() { calls.add("pause") }
        override fun resume() { calls.add("resume") }
        override fun destroy() { calls.add("destroy") }
    }

    @Test
    fun anAdMobBannerPausesAndResumesWithItsScreenAndEndsWithIt() {
        val withBanner = listOf(Use::class.java, Pdf::class.java, Selection::class.java, VideoEdit::class.java,
            Created::class.java, Play::class.java, AddAudio::class.java)
        for ((type, extras) in screens(adsOff = false).filter { it.first in withBanner }) {
            // getMethod throws NoSuchMethodException if a listed screen lacks a public
            // setAdmobBanner(AdView), so every screen in withBanner must keep that setter.
            val setter = type.getMethod("setAdmobBanner", AdView::class.java)
            val controller = Robolectric.buildActivity(type, intent(type, extras)).setup()
            TestSupport.idle()
            // The banner is injected after setup, so the resume from first launch is not recorded.
            // Pause, resume, pause and destroy on the controller must give exactly those four
            // calls, and stop must add nothing.
            val banner = RecordingBanner(controller.get())
            setter.invoke(controller.get(), banner)
            controller.pause().resume().pause().stop().destroy()
            assertEquals(type.simpleName, listOf("pause", "resume", "pause", "destroy"), banner.calls)
        }
    }

    /** A loaded interstitial that the SDK then fails to show. */
    private class UnshowableInterstitial : InterstitialAd() {
        /**
         * The screen must set this callback before it calls show(), because show() dereferences it
         * with !!.
         */
        private var callback: FullScreenContentCallback? = null
        override fun getFullScreenContentCallback(): FullScreenContentCallback? = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
            this.callback = callback
        }
        override fun show(activity: Activity) {
            // The failure is posted to the main looper rather than called inline, so it arrives
            // after show() returns, the way an asynchronous SDK would report it;
            // TestSupport.idle() delivers it.
            Handler(Looper.getMainLooper()).post { callback!!.onAdFailedToShowFullScreenContent(AdError(0, "cannot show", "test")) }
        }
    }

    @Test
    fun anInterstitialThatFailsToShowLetsTheUserGoOn() {
        val screens = screens(adsOff = false).toMap()
        val store = TestSupport.mediaStore()
        // Indexing one PDF gives the list a row 0 to tap.
        store.index(TestSupport.pdf(File(TestSupport.slideFolder().parentFile, "two.pdf"), listOf(java.awt.Color.RED)), "application/pdf")
        val pdf = Robolectric.buildActivity(Pdf::class.java).setup().get()
        TestSupport.waitFor { pdf.pdfListAdapter != null }
        // The interstitial is swapped in only after the list has loaded, so the tap that follows
        // is the one that tries to show it.
        pdf.intrestial = UnshowableInterstitial()
        TestSupport.row(pdf.binding.pdflisting, 0).findViewById<View>(R.id.mainview).performClick()
        TestSupport.idle()
        // Despite the failed ad, the tap must still open Selection.
        assertEquals(Selection::class.java.name, shadowOf(pdf).nextStartedActivity.component!!.className)

        val play = Robolectric.buildActivity(Play::class.java, intent(Play::class.java, screens.getValue(Play::class.java))).setup().get()
        play.intrestial = UnshowableInterstitial()
        play.onBackPressed()
        TestSupport.idle()
        // The back press must still finish Play once its interstitial has failed.
        assertTrue(play.isFinishing)

        // VideoEdit reads its pages from the static imagesPathList, so one picture is placed there
        // before the screen is built.
        Selection.imagesPathList.add(TestSupport.picture(File(TestSupport.slideFolder().parentFile, "page.jpg"), "320x240").absolutePath)
        val edit = Robolectric.buildActivity(VideoEdit::class.java).setup().get()
        edit.intrestial = UnshowableInterstitial()
        edit.binding.savevideo.performClick()
        TestSupport.idle()
        // After the failed ad, saving must go ahead: the progress dialog shows and VVideo opens
        // when the save is done.
        assertTrue(VideoEdit.progressDialog!!.isShowing)
        TestSupport.waitFor { shadowOf(edit).peekNextStartedActivity() != null }
        assertEquals(VVideo::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
    }
}

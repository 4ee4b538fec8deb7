package com.ralroren.pdftoslideshow

import android.app.Activity
import android.content.Intent
import android.view.View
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /** Every screen opens with ads on and off; where it has banners, they switch as its code says. */
    @Test
    fun everyScreenOpensWithAdsOnAndOff() {
        for (adsOff in listOf(false, true)) {
            TestSupport.device(adsOff)
            TestSupport.mediaStore()
            TestSupport.boundVideoService()
            val video = TestSupport.video(File(TestSupport.slideFolder(), "clip.mp4")).absolutePath
            val pdf = TestSupport.pdf(File(TestSupport.slideFolder().parentFile, "one.pdf"), listOf(java.awt.Color.WHITE)).absolutePath
            Selection.imagesPathList.clear()
            val screens: List<Pair<Class<out Activity>, Intent.() -> Unit>> = listOf(
                Main::class.java to {}, Payment::class.java to {}, Use::class.java to {}, Pdf::class.java to {},
                Selection::class.java to { putExtra("path", pdf) }, VideoEdit::class.java to {},
                Created::class.java to {}, Play::class.java to { putExtra("paths", video) },
                AddAudio::class.java to { putExtra("songs", video) }, AddIconGiftoVideo::class.java to { putExtra("songs", video) },
                SelectGif::class.java to {}, SelectImage::class.java to {}, VVideo::class.java to { putExtra("paths", video) }
            )
            for ((type, extras) in screens) {
                val intent = Intent(RuntimeEnvironment.getApplication(), type).apply(extras)
                val screen = Robolectric.buildActivity(type, intent).setup().get()
                TestSupport.idle()
                val banner = screen.findViewById<View>(R.id.banner_container) ?: continue
                val expected = if (adsOff) View.GONE else View.VISIBLE
                assertEquals("${type.simpleName} with status $adsOff", expected, banner.visibility)
                screen.findViewById<View>(R.id.ad_view_container)?.let { assertEquals(View.GONE, it.visibility) }
            }
        }
    }
}

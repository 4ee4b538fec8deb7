/*
 * Covers the Main, Payment and Use screens. The Main test walks the launch subscribe prompt, each
 * button and popup menu item, and the exit dialog, reading one started intent after each action.
 * The Payment test builds the screen three times with more billing state each time, and checks
 * that only a purchase that succeeds turns the "status" preference on and closes the screen. The
 * Use test compares banner visibility with ads on and off. BillingClient test state is reset after
 * every test, so stubbed products and purchases do not carry over.
 */
package com.ralroren.pdftoslideshow

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import com.ralroren.pdftoslideshow.support.TestSupport
import com.ralroren.pdftoslideshow.ui.Created
import com.ralroren.pdftoslideshow.ui.Main
import com.ralroren.pdftoslideshow.ui.Payment
import com.ralroren.pdftoslideshow.ui.Pdf
import com.ralroren.pdftoslideshow.ui.Use
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainTest {
    @After
    fun unpaid() = BillingClient.resetForTesting()

    /**
     * nextStartedActivity removes the intent it returns, so each call takes one started activity,
     * and the assertions must follow the order of the clicks.
     */
    private fun opened(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun mainPromptsToSubscribeOpensEachPartAndExitsFromItsDialog() {
        TestSupport.device()
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        // Opening Main must create the slide folder as a side effect.
        assertTrue(TestSupport.slideFolder().isDirectory)
        // A subscribe prompt is shown on launch; pressing its button must open Payment and dismiss
        // the prompt.
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        prompt.findViewById<AppCompatButton>(R.id.subcribe).performClick()
        assertEquals(Payment::class.java.name, opened(main).component!!.className)
        assertFalse(prompt.isShowing)

        main.binding.listpdf.performClick()
        assertEquals(Pdf::class.java.name, opened(main).component!!.className)
        main.binding.viewcreate.performClick()
        assertEquals(Created::class.java.name, opened(main).component!!.className)
        main.binding.addblock.performClick()
        assertEquals(Payment::class.java.name, opened(main).component!!.className)

        main.binding.more.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The menu listener is called directly with each item, so the test does not need a
        // displayed popup.
        val click = shadowOf(menu).onMenuItemClickListener
        click.onMenuItemClick(menu.menu.findItem(R.id.use))
        assertEquals(Use::class.java.name, opened(main).component!!.className)
        click.onMenuItemClick(menu.menu.findItem(R.id.policy))
        assertEquals(Intent.ACTION_VIEW, opened(main).action)
        click.onMenuItemClick(menu.menu.findItem(R.id.share))
        val chooser = opened(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share chooser wraps an intent whose text must end with the app's package name.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(main.packageName))
        click.onMenuItemClick(menu.menu.findItem(R.id.rate))
        // The rate intent's data must end with "id=" plus the package name.
        assertTrue(opened(main).dataString!!.endsWith("id=" + main.packageName))

        // With ads on, the native ad never fills and the slot stays as laid out.
        TestSupport.idle()
        assertEquals(0, main.binding.nativeadsplaceholder.childCount)

        // Back does not finish Main at once; it opens an exit dialog, and only its close button
        // finishes the activity.
        main.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing)
        exit.findViewById<Button>(R.id.closeb).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun paymentShowsThePlansAndOnlyARealPurchaseTurnsAdsOff() {
        TestSupport.device()
        val unpaid = Robolectric.buildActivity(Payment::class.java).setup().get()
        TestSupport.idle()
        assertEquals(listOf("Weekly - Billed every week", "Monthly - Billed every month", "Yearly - Billed every year"),
            listOf(R.id.detail1, R.id.detail2, R.id.detail3).map { unpaid.findViewById<TextView>(it).text.toString() })
        unpaid.findViewById<AppCompatButton>(R.id.subcribe).performClick()
        TestSupport.idle()
        assertEquals("Price not available", ShadowToast.getTextOfLatestToast())
        assertFalse(SubscribePerefrences.readbool("status", false)!!)

        // Product sliding2 priced $2.99 must appear in price2, which ties the product ids to the
        // weekly, monthly and yearly slots in order.
        listOf("sliding1" to "$0.99", "sliding2" to "$2.99", "sliding3" to "$19.99").forEach { (id, price) ->
            BillingClient.addSkuDetailsForTesting(SkuDetails("""{"productId":"$id","type":"subs","price":"$price"}"""))
        }
        // A new Payment is built after adding details because the screen reads them when it
        // starts.
        val cancelled = Robolectric.buildActivity(Payment::class.java).setup().get()
        TestSupport.idle()
        assertEquals("$2.99", cancelled.findViewById<TextView>(R.id.price2).text)
        cancelled.findViewById<AppCompatButton>(R.id.subcribe).performClick()
        TestSupport.idle()
        assertFalse(SubscribePerefrences.readbool("status", false)!!)
        assertFalse(cancelled.isFinishing)

        BillingClient.setPurchaseFlowsSucceedForTesting(true)
        val paid = Robolectric.buildActivity(Payment::class.java).setup().get()
        TestSupport.idle()
        // The third plan is chosen before subscribing, so the purchase runs for the yearly
        // product.
        paid.findViewById<TextView>(R.id.price3).performClick()
        paid.findViewById<AppCompatButton>(R.id.subcribe).performClick()
        TestSupport.idle()
        assertTrue(SubscribePerefrences.readbool("status", false)!!)
        assertTrue(paid.isFinishing)
    }

    @Test
    fun useShowsHowToAndItsBannersFollowTheAdsSetting() {
        // With ads on, only the AdMob container is hidden and the other container holds exactly
        // one child.
        TestSupport.device(adsOff = false)
        val withAds = Robolectric.buildActivity(Use::class.java).setup().get()
        TestSupport.idle()
        // AdMob never fills, so the Facebook container takes its place.
        assertEquals(View.GONE, withAds.binding.adViewContainer.visibility)
        assertEquals(View.VISIBLE, withAds.binding.bannerContainer.visibility)
        assertEquals(1, withAds.binding.bannerContainer.childCount)

        TestSupport.device(adsOff = true)
        val noAds = Robolectric.buildActivity(Use::class.java).setup().get()
        TestSupport.idle()
        // With ads off, the ads label is hidden along with both containers.
        listOf(noAds.binding.txtads, noAds.binding.adViewContainer, noAds.binding.bannerContainer).forEach {
            assertEquals(View.GONE, it.visibility)
        }
        noAds.binding.back.performClick()
        assertTrue(noAds.isFinishing)
    }
}

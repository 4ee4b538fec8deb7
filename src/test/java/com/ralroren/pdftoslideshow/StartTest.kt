/*
 * Tests the launch flow of the Splash and Permission screens. Splash waits about three seconds,
 * then opens Main if the needed permissions are already granted, or Permission if they are not.
 * When a purchase for a plan is owned, it also sets the "status" preference, which turns ads off.
 * Permission asks only for RECORD_AUDIO. When denied, it keeps its screen and shows Permission.WHY
 * both inline and in a dialog; when the permissions are granted, it opens Main. Billing test state
 * is reset after each test.
 */
package com.ralroren.pdftoslideshow

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.ralroren.pdftoslideshow.perefrences.SubscribePerefrences
import com.ralroren.pdftoslideshow.support.TestSupport
import com.ralroren.pdftoslideshow.ui.Main
import com.ralroren.pdftoslideshow.ui.Permission
import com.ralroren.pdftoslideshow.ui.Splash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun storage() = TestSupport.device()

    @After
    fun unpaid() = BillingClient.resetForTesting()

    @Test
    fun refusedPermissionsKeepThePermissionScreenAndSayWhy() {
        val permission = Robolectric.buildActivity(Permission::class.java).setup().get()
        permission.findViewById<Button>(R.id.permission).performClick()
        val asked = shadowOf(permission).lastRequestedPermission
        // The result is delivered by hand with the request code and permissions the screen itself
        // asked for, so the screen handles it as a real answer.
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(permission.isFinishing)
        assertEquals(Permission.WHY, permission.findViewById<TextView>(R.id.txtinfo).text)
        val why = ShadowDialog.getLatestDialog()
        assertTrue(why.isShowing)
        assertEquals(Permission.WHY, why.findViewById<TextView>(R.id.txtinfo).text)
        // Every recorded start is drained, to show that none of them was Main.
        val opened = generateSequence { shadowOf(permission).nextStartedActivity }.toList()
        assertTrue(opened.none { it.component?.className == Main::class.java.name })
    }

    @Test
    fun splashOpensMainWhenGrantedAndTurnsAdsOffForAnOwnedPlan() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // The plan is the second purchase, each with its own one-product list.
        BillingClient.addPurchaseForTesting(Purchase("""{"productId":"other","purchaseState":2}""", ""))
        BillingClient.addPurchaseForTesting(Purchase("""{"productId":"sliding2","purchaseState":1}""", ""))
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // Idling three seconds covers the splash delay, so by then the purchase has been applied
        // and Main has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(SubscribePerefrences.readbool("status", false)!!)
        assertEquals(Main::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun splashOpensPermissionAfterThreeSecondsThenMainOnceGranted() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // Nothing has started by 2.9 seconds, but something has by 3.1, which pins the splash
        // delay between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(Permission::class.java.name, next.component!!.className)
        assertFalse(SubscribePerefrences.readbool("status", false)!!)

        val permission = Robolectric.buildActivity(Permission::class.java, next).setup().get()
        permission.findViewById<Button>(R.id.permission).performClick()
        val asked = shadowOf(permission).lastRequestedPermission
        // Only RECORD_AUDIO goes through the runtime request; both permissions are granted on the
        // shadow application before the result arrives, so the screen's own check sees them both
        // as granted.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(Main::class.java.name, shadowOf(permission).nextStartedActivity.component!!.className)
    }
}
